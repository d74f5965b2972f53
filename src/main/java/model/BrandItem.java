package model;

/**
 * One air-conditioner brand of the brand list.
 */
public final class BrandItem {
    /**
     * Final: a brand's name never changes after creation.
     */
    public final String name;

    public BrandItem(String name) {
        this.name = name;
    }
}
