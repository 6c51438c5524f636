/*
 * Holds a category's id, name and URL as public strings filled in by the constructor.
 */
package app.wallpaper.model;

public class CategoryInfo {
    public String categoryId;
    public String categoryName;
    public String categoryUrl;

    public CategoryInfo(String categoryId, String categoryName, String categoryUrl) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryUrl = categoryUrl;
    }
}
