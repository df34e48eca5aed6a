/*
 * Holds one application record parsed from JSON by Gson, with each field bound to its JSON key
 * through @SerializedName. Every field also carries @Expose, so none is dropped when Gson is built
 * to skip unannotated fields. Gson fills the private fields directly, so the getters return what
 * was parsed and the setters only overwrite a field; parsing does not need them. No method checks
 * or converts a value, and timestamps and the image size stay as the raw strings from the payload.
 */
package com.privedor.mukesholdsongs.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppInfo {
    /**
     * When the key is absent from the JSON, a primitive field like this keeps its Java default: 0
     * for an int, false for a boolean. A missing id therefore cannot be told apart from an id of
     * 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * This field is declared below its accessors, which Java allows. Its position in the class has
     * no effect on parsing or access.
     */
    public String getDisable_app_redirect_package() {
        return disable_app_redirect_package;
    }

    public void setDisable_app_redirect_package(String disable_app_redirect_package) {
        this.disable_app_redirect_package = disable_app_redirect_package;
    }

    /**
     * Returns the parsed list as it is, or null when the payload had no video_apps key, so any
     * caller that iterates it must check for null first.
     */
    public List<AppVideoInfo> getVideo_apps() {
        return video_apps;
    }

    public void setVideo_apps(List<AppVideoInfo> video_apps) {
        this.video_apps = video_apps;
    }

    @Expose
    @SerializedName("disable_app_redirect_package")
    private String disable_app_redirect_package;

    /**
     * Gson reads the element type from the declared generic type, so each element of the JSON
     * array becomes one AppVideoInfo, kept in payload order.
     */
    @Expose
    @SerializedName("video_apps")
    private List<AppVideoInfo> video_apps;

    @Expose
    @SerializedName("package_name")
    private String package_name;
    @Expose
    @SerializedName("application_name")
    private String application_name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("app_category_id")
    private int app_category_id;
    /**
     * Timestamps are stored as the unparsed JSON strings, so any date comparison or arithmetic
     * needs a parse step in the caller.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    @Expose
    @SerializedName("image_file_name")
    private String image_file_name;
    @Expose
    @SerializedName("image_content_type")
    private String image_content_type;
    /**
     * Because this field is a String, Gson accepts either a quoted value or a bare JSON number
     * here and hands it to callers as text. For example, 2048 arrives as "2048".
     */
    @Expose
    @SerializedName("image_file_size")
    private String image_file_size;
    @Expose
    @SerializedName("image_updated_at")
    private String image_updated_at;
    /**
     * Gson's int reading fails the whole parse with an exception when this key holds a value such
     * as 2.5 or non-numeric text, rather than just skipping the field.
     */
    @Expose
    @SerializedName("ad_mob_limit")
    private int ad_mob_limit;
    /**
     * Gson's boolean reading also accepts quoted strings and keeps only "true", ignoring case, as
     * true. A payload value of "yes" therefore ends up as false.
     */
    @Expose
    @SerializedName("ad_mob_status")
    private boolean ad_mob_status;
    @Expose
    @SerializedName("package_status")
    private boolean package_status;
    @Expose
    @SerializedName("disable_app")
    private boolean disable_app;
    @Expose
    @SerializedName("ad_sense")
    private boolean ad_sense;

    @Expose
    @SerializedName("serve_start_ad")
    private boolean serve_start_ad;

    @Expose
    @SerializedName("native_ad_limit")
    private int native_ad_limit;

    @Expose
    @SerializedName("native_ad")
    private boolean native_ad;

    @Expose
    @SerializedName("full_row")
    private boolean full_row;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApplication_name() {
        return application_name;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getApp_category_id() {
        return app_category_id;
    }

    public void setApp_category_id(int app_category_id) {
        this.app_category_id = app_category_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getImage_file_name() {
        return image_file_name;
    }

    public void setImage_file_name(String image_file_name) {
        this.image_file_name = image_file_name;
    }

    public String getImage_content_type() {
        return image_content_type;
    }

    public void setImage_content_type(String image_content_type) {
        this.image_content_type = image_content_type;
    }

    public String getImage_file_size() {
        return image_file_size;
    }

    public void setImage_file_size(String image_file_size) {
        this.image_file_size = image_file_size;
    }

    public String getImage_updated_at() {
        return image_updated_at;
    }

    public void setImage_updated_at(String image_updated_at) {
        this.image_updated_at = image_updated_at;
    }

    /**
     * Boolean accessors use the is prefix, while the int and String accessors use get, following
     * the JavaBeans naming pattern.
     */
    public boolean isAd_mob_status() {
        return ad_mob_status;
    }

    public void setAd_mob_status(boolean ad_mob_status) {
        this.ad_mob_status = ad_mob_status;
    }

    public int getAd_mob_limit() {
        return ad_mob_limit;
    }

    public void setAd_mob_limit(int ad_mob_limit) {
        this.ad_mob_limit = ad_mob_limit;
    }

    public boolean isPackage_status() {
        return package_status;
    }

    public void setPackage_status(boolean package_status) {
        this.package_status = package_status;
    }

    public boolean isDisable_app() {
        return disable_app;
    }

    public void setDisable_app(boolean disable_app) {
        this.disable_app = disable_app;
    }

    public boolean isAd_sense() {
        return ad_sense;
    }

    public void setAd_sense(boolean ad_sense) {
        this.ad_sense = ad_sense;
    }

    public boolean isNative_ad() {
        return native_ad;
    }

    public void setNative_ad(boolean native_ad) {
        this.native_ad = native_ad;
    }

    public int getNative_ad_limit() {
        return native_ad_limit;
    }

    public void setNative_ad_limit(int native_ad_limit) {
        this.native_ad_limit = native_ad_limit;
    }

    public boolean isFull_row() {
        return full_row;
    }

    /**
     * Setters store any value as given, even one that contradicts another flag in the same record.
     */
    public void setFull_row(boolean full_row) {
        this.full_row = full_row;
    }

    public boolean isServe_start_ad() {
        return serve_start_ad;
    }

    public void setServe_start_ad(boolean serve_start_ad) {
        this.serve_start_ad = serve_start_ad;
    }
}
