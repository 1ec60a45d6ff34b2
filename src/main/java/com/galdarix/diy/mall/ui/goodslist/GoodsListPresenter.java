/*
 * Loads goods-list data from MallDataRepository and hands each result to the ContainerView; every
 * chain's subscription goes to view.manageSubscription and failures go to view.handleMessage.
 * Product specs and product pages are mapped from the response's $.data.result list and delivered
 * through view.observableOnScheduler. Product types are read from the local cache for the view,
 * while a parallel request for parent types refreshes that cache through onGoodsLoaded. Once
 * injected, the presenter registers itself with the view so the view can call back into it.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductType;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 商品列表
 */
public class GoodsListPresenter implements GoodsListContract.Presenter {
    MallDataRepository repository;
    GoodsListContract.ContainerView view;

    @Inject
    public GoodsListPresenter(MallDataRepository repository, GoodsListContract.ContainerView view) {
        this.repository = repository;
        this.view = view;
    }

    /**
     * Dagger calls this injected method after the constructor, so setPresenter always receives a
     * fully built presenter; a presenter created with new is never attached.
     */
    @Inject
    void attachToView() {
        view.setPresenter(this);
    }

    /**
     * Both lifecycle hooks are empty, so loading starts only when the view calls one of the get
     * methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    /**
     * 请求商品规格
     *
     * @param productId 商品id
     */
    @Override
    public void getProductSpec(long productId) {
        // The raw Observable drops the element type, so the success action receives an Object and
        // casts it to List<Spec>; if the mapped value is not a List, that cast throws.
        Observable ob = repository
                .loadSpecifications(productId)
                .map(GoodsResponseMapper.create(this));
        Subscription subscription = view
                .observableOnScheduler(ob)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        view.getProductSpec((List<Spec>) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        view.handleMessage((Throwable) throwable);
                    }
                });
        view.manageSubscription(subscription);
    }

    /**
     * 请求商品类目
     */
    @Override
    public void getProductTypes() {
        // The cached list reaches the view through observableOnScheduler; errors from this chain
        // and from the request below are both reported through handleMessage.
        Subscription s = view
                .observableOnScheduler(repository.getLocalProductTypes())
                .subscribe(new Action1<List<ProductType>>() {
                    @Override
                    public void call(List<ProductType> list) {
                        view.getProductTypes(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.handleMessage(throwable);
                    }
                });
        view.manageSubscription(s);

        // This chain is not passed through observableOnScheduler, so its actions run on whatever
        // scheduler the repository uses; the types reach the view through the local cache.
        Subscription s1 = repository
                .loadParentProductTypes()
                .map(new Func1<JsonPathReader, Object>() {
                    @Override
                    public Object call(JsonPathReader pathReader) {
                        // $.data.result must resolve to an array of product-type objects, and each
                        // element becomes one ProductType.
                        return pathReader.readList("$.data.result", new TypeRef<List<ProductType>>() {
                        });
                    }
                })
                .subscribe(GoodsLoadedAction.create(this), GoodsLoadErrorAction.create(this));
        view.manageSubscription(s1);
    }

    /**
     * 自定义商品列表
     *
     * @param searchKey     关键字
     * @param productSpecId 商品类目
     * @param color         筛选条件: 商品颜色
     * @param productsArea  筛选条件: 商品分类
     * @param sortType      商品排序类型
     * @param asc           升降序
     * @param pageNum       页码
     */
    @Override
    public void getProductsByCondition(String searchKey,long shopId, long productSpecId, String color, String productsArea, String sortType, String asc, int pageNum) {
        Observable<Object> ob = repository
                .searchProducts(searchKey,shopId, productSpecId, color, productsArea, sortType, asc, pageNum, 10)
                .map(new Func1<JsonPathReader, Object>() {
                    @Override
                    public Object call(JsonPathReader pathReader) {
                        // Each element of $.data.result must deserialize into a ProductModel
                        // holding a product and its model.
                        return pathReader.readList("$.data.result", new TypeRef<List<ProductModel>>() {
                        });
                    }
                });
        Subscription subscription = view
                .observableOnScheduler(ob)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        view.showProducts((List<ProductModel>) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        view.handleMessage((Throwable) throwable);
                    }
                });
        view.manageSubscription(subscription);
    }

    /**
     * 数据Model
     */
    public static class ProductModel implements NotProguard {
        /**
         * 商品对象
         */
        private Product product;
        /**
         * 商品Model对象
         */
        private Product.Model productModel;

        /**
         * Kept alongside the full constructor so the object can be created empty and then filled
         * through the setters.
         */
        public ProductModel() {
        }

        public ProductModel(Product product, Product.Model productModel) {
            this.product = product;
            this.productModel = productModel;
        }

        public Product getProduct() {
            return product;
        }

        public Product.Model getProductModel() {
            return productModel;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public void setProductModel(Product.Model productModel) {
            this.productModel = productModel;
        }
    }


    /**
     * Reads the specification list (each with its items) of a spec request.
     */
    Object onResponseMapping(JsonPathReader pathReader) {
        // The anonymous TypeRef subclass keeps List<Spec> available at runtime; a plain class
        // literal would lose the element type.
        return pathReader.readList("$.data.result", new TypeRef<List<Spec>>() {
        });
    }

    /**
     * Keeps the loaded product types in the local cache, whose list getProductTypes observes: the
     * view gets them from there, on its scheduler.
     */
    void onGoodsLoaded(List list) {
        // The unchecked cast is sound here because the map step in getProductTypes reads a
        // List<ProductType>.
        repository.cacheProductTypes((List<ProductType>) list);
    }

    /**
     * Errors from the parent-type request reach the view through handleMessage, the same way as
     * errors from the other chains.
     */
    void onGoodsLoadError(Throwable throwable) {
        view.handleMessage(throwable);
    }

    /**
     * The filter chosen in the goods list filter dialog: the product model, the names of the chosen
     * specification items (comma separated, empty for none) and the chosen product type's position
     * (-1 for none).
     */
    public static class FilterCondition {
        /**
         * All three values are fixed at construction, so a changed filter needs a new object.
         */
        private final String model;
        private final String selectedModel;
        private final int position;

        public FilterCondition(String model, String selectedModel, int position) {
            this.model = model;
            this.selectedModel = selectedModel;
            this.position = position;
        }

        public String getModel() {
            return model;
        }

        public String getSelectedModel() {
            return selectedModel;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * 排序类型
     */
    public static class SortOption {
        private String label;
        private String value;
        private int count;

        /**
         * Arguments come in the order label, count, value, which is not the field order; unlike
         * FilterCondition, every field can later be changed through a setter.
         */
        public SortOption(String label, int count, String value) {
            this.label = label;
            this.value = value;
            this.count = count;
        }

        public String getLabel() {
            return label;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getCount() {
            return count;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    //商品订制分类
    public static class Spec implements NotProguard{
        /**
         * Specs nest: diySpecificationItems holds this specification's items as further Spec
         * objects, read from the same JSON.
         */
        private long id;
        private String name;
        private List<Spec> diySpecificationItems;

        /**
         * The list is stored as given, not copied, so later changes the caller makes to it show
         * through getDiySpecificationItems.
         */
        public Spec(long id, String name, List<Spec> tDiySpecificationItems) {
            this.id = id;
            this.name = name;
            diySpecificationItems = tDiySpecificationItems;
        }

        public List<Spec> getDiySpecificationItems() {
            return diySpecificationItems;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDiySpecificationItems(List<Spec> diySpecificationItems) {
            this.diySpecificationItems = diySpecificationItems;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
