/*
 * Holds one subcategory entry's image links, id, favourite state and redirection setting as plain
 * fields with getters and setters. It carries no serialization annotations and checks no value.
 */
package com.privedor.mukesholdsongs.Models;

public class SubCategoriesInfo {
    /**
     * Every String field here, including the id and favouriteCount, starts as null until it is
     * set, so a count must be parsed before any arithmetic.
     */
    private String Image, sliderImage, id, favouriteCount,redirection_app;
    private boolean redirection_status, isFavourite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public String getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(String favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public boolean isRedirection_status() {
        return redirection_status;
    }

    public void setRedirection_status(boolean redirection_status) {
        this.redirection_status = redirection_status;
    }

    public String getRedirection_app() {
        return redirection_app;
    }

    public void setRedirection_app(String redirection_app) {
        this.redirection_app = redirection_app;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    /**
     * The field is named isFavourite while the parameter is favourite, so the assignment needs no
     * this prefix; the same holds for Image in setImage.
     */
    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }
}
