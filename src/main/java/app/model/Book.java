/*
 * Holds one book's fields as final values set once in the constructor and read through getters.
 * The page count and file size are returned as text.
 */
package app.model;

/**
 * One book as the server sends it; list answers leave description, pagesNum, pdfUrl,
 * ratingsNum and pdfSize empty.
 */
public class Book {
    public final int id, pagesNum, ratingsNum, downloads;
    public final String title, author, description, category, image, pdfUrl;
    public final float rating, pdfSize;

    /**
     * The arguments are stored unchanged in this order. BookFetchListener.books passes null or
     * zero for the fields that a list answer lacks.
     */
    public Book(int id, String title, String author, String description, int pagesNum, String category,
                String image, String pdfUrl, int ratingsNum, float rating, float pdfSize, int downloads) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.description = description;
        this.pagesNum = pagesNum;
        this.category = category;
        this.image = image;
        this.pdfUrl = pdfUrl;
        this.ratingsNum = ratingsNum;
        this.rating = rating;
        this.pdfSize = pdfSize;
        this.downloads = downloads;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public String getDescription() { return description; }
    public String getCategory() { return category; }
    public String getImageUrl() { return image; }
    public String getPdfUrl() { return pdfUrl; }
    public int getRatingsNum() { return ratingsNum; }
    public float getRating() { return rating; }
    public int getDownloads() { return downloads; }

    // Text, because the book screen passes them straight to TextView.setText.
    public String getPagesNum() { return String.valueOf(pagesNum); }
    /**
     * A list answer's zero size comes out as "0.0", and its zero page count comes out as "0".
     */
    public String getPdfSize() { return String.valueOf(pdfSize); }
}
