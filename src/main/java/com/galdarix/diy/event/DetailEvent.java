package com.galdarix.diy.event;

/**
 * Asks a product detail screen to share its product: the holders fill in what they show (name,
 * title, description, cover) and the screen adds the product and package ids before sharing.
 */
public class DetailEvent extends BaseEvent {

    private String productName;
    private String title;
    private String content;
    private String imageUrl;
    private int type;
    private long productId;
    private long packageId;

    public DetailEvent(Class eventClass) {
        super(eventClass);
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setDescription(String description) {
        this.content = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCover(String cover) {
        this.imageUrl = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }
}
