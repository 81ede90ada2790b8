/*
 * Holds the editable profile values read from JSON, mostly as text. Six of them pair a current
 * value with a String array bound from the matching _options key. Annual income, car, career,
 * education and property each hold one string, while labels holds an array of them. The class only
 * stores these arrays and never checks a value against its options.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class EditInfo {
    @SerializedName("annual_income")
    private String annualIncome;
    /**
     * Null rather than empty when the response omits annual_income_options; the same holds for
     * every options array here.
     */
    @SerializedName("annual_income_options")
    private String[] annualIncomeOptions;
    /**
     * An array, so its length is fixed once Gson builds it; adding or removing entries means
     * setting a new array.
     */
    private EditAvatar[] avatars;
    @SerializedName("birth_date")
    private String birthday;
    private String car;
    @SerializedName("car_options")
    private String[] carOptions;
    private String city; //交友地
    /**
     * Bound to the JSON key career, while creer is the Java name the accessors use. career_options
     * likewise feeds creerOptions.
     */
    @SerializedName("career")
    private String creer;
    @SerializedName("career_options")
    private String[] creerOptions;
    private String description; //简介
    private String education;
    @SerializedName("education_options")
    private String[] educationOptions;
    /**
     * Height and weight arrive as text, so numeric comparisons need parsing first.
     */
    private String height;
    private String hometown; //故乡
    /**
     * Holds several strings at once, unlike the single-string values paired with the other options
     * arrays.
     */
    private String[] labels;
    @SerializedName("labels_options")
    private String[] labelsOptions;
    private String nickname; //网名
    private String property;
    @SerializedName("property_options")
    private String[] propertyOptions;
    /**
     * Nested objects bound by field name, each null when its key is missing.
     */
    private SocialMedia social_media;
    private VoiceSign voice_sign;
    private String weight;

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String[] getAnnualIncomeOptions() {
        return annualIncomeOptions;
    }

    public EditAvatar[] getAvatars() {
        return avatars;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCar() {
        return car;
    }

    public String[] getCarOptions() {
        return carOptions;
    }

    public String getCity() {
        return city;
    }

    public String getCreer() {
        return creer;
    }

    public String[] getCreerOptions() {
        return creerOptions;
    }

    public String getDescription() {
        return description;
    }

    public String getEducation() {
        return education;
    }

    public String[] getEducationOptions() {
        return educationOptions;
    }

    public String getHeight() {
        return height;
    }

    public String getHometown() {
        return hometown;
    }

    public String[] getLabels() {
        return labels;
    }

    public String[] getLabelsOptions() {
        return labelsOptions;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProperty() {
        return property;
    }

    public String[] getPropertyOptions() {
        return propertyOptions;
    }

    public SocialMedia getSocial_media() {
        return social_media;
    }

    public VoiceSign getVoice_sign() {
        return voice_sign;
    }

    public String getWeight() {
        return weight;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setAnnualIncomeOptions(String[] annualIncomeOptions) {
        this.annualIncomeOptions = annualIncomeOptions;
    }

    public void setAvatars(EditAvatar[] avatars) {
        this.avatars = avatars;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCarOptions(String[] carOptions) {
        this.carOptions = carOptions;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreer(String creer) {
        this.creer = creer;
    }

    public void setCreerOptions(String[] creerOptions) {
        this.creerOptions = creerOptions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEducationOptions(String[] educationOptions) {
        this.educationOptions = educationOptions;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public void setLabelsOptions(String[] labelsOptions) {
        this.labelsOptions = labelsOptions;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setPropertyOptions(String[] propertyOptions) {
        this.propertyOptions = propertyOptions;
    }

    public void setSocial_media(SocialMedia social_media) {
        this.social_media = social_media;
    }

    public void setVoice_sign(VoiceSign voice_sign) {
        this.voice_sign = voice_sign;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
