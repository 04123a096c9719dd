package app.model;

/**
 * One review of a book; the reviewer's name and picture are filled in from Users/<userId>.
 */
public class Review {
    public final String review, userId;
    public String useName, pic;
    public final float rating;

    public Review(String review, String userId, String useName, float rating, String pic) {
        this.review = review;
        this.userId = userId;
        this.useName = useName;
        this.rating = rating;
        this.pic = pic;
    }

    public String getReview() { return review; }
    public String getUseName() { return useName; }
    public void setUseName(String useName) { this.useName = useName; }
    public float getRating() { return rating; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
}
