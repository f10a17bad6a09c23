/*
 * Extends the card fields with the sale details of a course; prices and counts are kept as
 * strings, and showEmiPay is the only int. Instances are read from JSON, built empty, or built
 * from a PurchasedCourseModel with only the card fields and the test series id. withPrice derives
 * an independent repriced copy, and equals and hashCode compare the price, plan and item fields,
 * so repriced copies of one course stay distinct in lists and sets.
 */
package com.tornevo.core.model;

import java.util.List;
import java.util.Objects;

/**
 * A course as the course lists and the course detail show it: names, prices, offers, plans and
 * the items sold with it.
 */
public class CourseModel extends CourseCardModel {
    /**
     * The only field that the PurchasedCourseModel constructor sets besides the card fields, taken
     * from getTestid.
     */
    private String test_series_id;
    private String isPaid;
    /**
     * Parsed with Double.parseDouble in withPrice, so it must be plain decimal text such as "1180"
     * or "1180.50" for repricing to work; currency signs or separators make withPrice skip it.
     */
    private String price;
    private String mrp;
    /**
     * Kept in proportion to price by withPrice; nothing else in this class sets it.
     */
    private String priceWithoutGst;
    private String priceKicker;
    private String courseDescription;
    private String courseDemoVideo;
    private String courseDemoPdf;
    private String startDate;
    private String endDate;
    private String expiryDate;
    private String examCategory;
    private String examName;
    private String examLogo;
    private String categories;
    private String subCategory;
    private String type;
    private String folderWiseCourse;
    private String gifdisplay;
    private String small_course_logo;
    private String isFeatured;
    private String isAadharMandatory;
    private String liveClassCount;
    private String vodCourses;
    /**
     * Defaults to 0 when absent, while the String fields default to null.
     */
    private int showEmiPay;
    private String installmentAmount;
    /**
     * Compared element by element in equals, so order matters: the same instalments in another
     * order make two courses unequal.
     */
    private List<CourseInstallationModel> installationModels;
    private List<CoursePricingPlansModel> pricingPlans;
    private List<CourseUpSellModel> upSellModelList;
    /**
     * A single add-on rather than a list; whether it is compulsory is held separately, as text, in
     * studyMaterialCompulsory.
     */
    private CourseUpSellModel studyMaterial;
    private String studyMaterialCompulsory;
    /**
     * Same pairing as studyMaterial: the book item and its bookCompulsory flag are separate
     * fields.
     */
    private CourseUpSellModel bookModel;
    private String bookCompulsory;
    /**
     * The three teacher fields take no part in equals or hashCode, so courses that differ only in
     * teacher are equal and share a hash.
     */
    private String teacherName;
    private String teacherId;
    private String teacherImage;

    /**
     * Leaves every field null and showEmiPay 0.
     */
    public CourseModel() {
    }

    /**
     * A course made from a purchased course: its id, name, thumbnail and test series id.
     */
    public CourseModel(PurchasedCourseModel purchasedCourse) {
        // Throws NullPointerException on a null purchasedCourse; every field except the card ones
        // and test_series_id stays null, price included, so withPrice on such a course leaves
        // priceWithoutGst null.
        super(purchasedCourse.getId(), purchasedCourse.getCourseName(), purchasedCourse.getCourseThumbnail());
        this.test_series_id = purchasedCourse.getTestid();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseModel)) return false;
        CourseModel that = (CourseModel) o;
        // The inherited card fields are compared through their getters because they are private to
        // CourseCardModel; this list must stay in step with hashCode.
        return Objects.equals(getId(), that.getId())
                && Objects.equals(getCourseName(), that.getCourseName())
                && Objects.equals(getCourseThumbnail(), that.getCourseThumbnail())
                && Objects.equals(test_series_id, that.test_series_id)
                && Objects.equals(isPaid, that.isPaid) && Objects.equals(price, that.price)
                && Objects.equals(mrp, that.mrp)
                && Objects.equals(priceWithoutGst, that.priceWithoutGst)
                && Objects.equals(priceKicker, that.priceKicker)
                && Objects.equals(courseDescription, that.courseDescription)
                && Objects.equals(courseDemoVideo, that.courseDemoVideo)
                && Objects.equals(courseDemoPdf, that.courseDemoPdf)
                && Objects.equals(getCourseFeature1(), that.getCourseFeature1())
                && Objects.equals(getCourseFeature2(), that.getCourseFeature2())
                && Objects.equals(getCourseFeature3(), that.getCourseFeature3())
                && Objects.equals(getCourseFeature4(), that.getCourseFeature4())
                && Objects.equals(getCourseFeature5(), that.getCourseFeature5())
                && Objects.equals(startDate, that.startDate)
                && Objects.equals(endDate, that.endDate)
                && Objects.equals(expiryDate, that.expiryDate)
                && Objects.equals(examCategory, that.examCategory)
                && Objects.equals(examName, that.examName)
                && Objects.equals(examLogo, that.examLogo)
                && Objects.equals(categories, that.categories)
                && Objects.equals(subCategory, that.subCategory) && Objects.equals(type, that.type)
                && Objects.equals(folderWiseCourse, that.folderWiseCourse)
                && Objects.equals(gifdisplay, that.gifdisplay)
                && Objects.equals(small_course_logo, that.small_course_logo)
                && Objects.equals(isFeatured, that.isFeatured)
                && Objects.equals(isAadharMandatory, that.isAadharMandatory)
                && Objects.equals(liveClassCount, that.liveClassCount)
                && Objects.equals(vodCourses, that.vodCourses) && showEmiPay == that.showEmiPay
                && Objects.equals(installmentAmount, that.installmentAmount)
                && Objects.equals(installationModels, that.installationModels)
                && Objects.equals(pricingPlans, that.pricingPlans)
                && Objects.equals(upSellModelList, that.upSellModelList)
                && Objects.equals(studyMaterial, that.studyMaterial)
                && Objects.equals(studyMaterialCompulsory, that.studyMaterialCompulsory)
                && Objects.equals(bookModel, that.bookModel)
                && Objects.equals(bookCompulsory, that.bookCompulsory);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal courses get equal hashes; a
        // field added to one method must be added to the other.
        return Objects.hash(getId(), getCourseName(), getCourseThumbnail(), test_series_id, isPaid,
                price, mrp, priceWithoutGst, priceKicker, courseDescription, courseDemoVideo,
                courseDemoPdf, getCourseFeature1(), getCourseFeature2(), getCourseFeature3(),
                getCourseFeature4(), getCourseFeature5(),
                startDate, endDate, expiryDate, examCategory, examName, examLogo, categories,
                subCategory, type, folderWiseCourse, gifdisplay, small_course_logo, isFeatured,
                isAadharMandatory, liveClassCount, vodCourses, showEmiPay, installmentAmount,
                installationModels, pricingPlans, upSellModelList, studyMaterial,
                studyMaterialCompulsory, bookModel, bookCompulsory);
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A copy of this course at another price (a pricing plan's, or one with items added); its price
     * without GST keeps the course's rate.
     */
    public CourseModel withPrice(String price) {
        // A JSON round trip through Gson yields a deep copy, including the inherited private card
        // fields, so the lists and nested models in the copy are new objects that this course does
        // not share.
        CourseModel copy = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(this), CourseModel.class);
        // Set after the copy so that this.price still holds the old price for the ratio below; any
        // string, null included, is accepted.
        copy.price = price;
        // Double.parseDouble throws NumberFormatException for text such as "free" and
        // NullPointerException for null; both are RuntimeExceptions, so any unparsable price or
        // net price ends in the catch.
        try {
            // Scales the old net price by the new price over the old one: with price "1180",
            // priceWithoutGst "1000" and a new price of "590", 1000 × 590 / 1180 = 500, which
            // toAmountString then turns into text.
            copy.priceWithoutGst = app.ui2.AppUtils.toAmountString(Double.parseDouble(priceWithoutGst) * Double.parseDouble(price) / Double.parseDouble(this.price));
        } catch (RuntimeException e) {
            // No rate to keep (no price without GST, or no price): the field stays as it was.
        }
        // Returns the copy in both cases; this course itself is never changed.
        return copy;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getCategories() {
        return categories;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getType() {
        return type;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getGifdisplay() {
        return gifdisplay;
    }

    public String getSmall_course_logo() {
        return small_course_logo;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getLiveClassCount() {
        return liveClassCount;
    }

    public String getVodCourses() {
        return vodCourses;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * May be null when the course has no instalment data; nothing here substitutes an empty list.
     */
    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public CourseUpSellModel getStudyMaterial() {
        return studyMaterial;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public CourseUpSellModel getBookModel() {
        return bookModel;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherImage() {
        return teacherImage;
    }
}
