package app.model;

/**
 * One review of a book; the reviewer's name and picture are filled in from Users/<userId>.
 */
public class Review {
    public final String review, userId;
    public String userName, pic;
    public final float rating;

    public Review(String review, String userId, String userName, float rating, String pic) {
        this.review = review;
        this.userId = userId;
        this.userName = userName;
        this.rating = rating;
        this.pic = pic;
    }

    public String getReview() { return review; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public float getRating() { return rating; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
}
