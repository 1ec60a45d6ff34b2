/*
 * Bundles a Product with its Product.PackageUnit and Product.Model, a Designer and a productType
 * string as one entry. With only the implicit constructor, every field is null until its setter
 * runs.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

public class ShoppingHomeProduct implements NotProguard {

    private Designer designer;
    private Product.PackageUnit packageUnit;
    private Product product;
    private Product.Model productModel;
    /**
     * A free String with no check against which of the other fields are filled.
     */
    private String productType;

    public Designer getDesigner() {
        return designer;
    }

    public Product.PackageUnit getPackageUnit() {
        return packageUnit;
    }

    public Product getProduct() {
        return product;
    }

    public Product.Model getProductModel() {
        return productModel;
    }

    public String getProductType() {
        return productType;
    }

    public void setDesigner(Designer designer) {
        this.designer = designer;
    }

    public void setPackageUnit(Product.PackageUnit packageUnit) {
        this.packageUnit = packageUnit;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductModel(Product.Model productModel) {
        this.productModel = productModel;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
