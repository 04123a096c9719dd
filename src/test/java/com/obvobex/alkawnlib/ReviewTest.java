/*
 * Robolectric tests of book reviews. They use BookView for rating and writing a review, and
 * Reviews for listing a book's reviews with reviewer data. Reviewer records are written through
 * h_2 under "Users" before a screen opens, and the screens look names and pictures up by uid.
 * Helpers start a screen and wait until its data has loaded, so assertions never run against an
 * empty book or list. A review sent while signed in must lock the form at once and come back,
 * still locked, when the book is opened again.
 */
package com.obvobex.alkawnlib;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import c7.t_2;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import u7.h_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends AppTest {

    static final String PIC = "http://localhost:8765/covers/cover1.png";

    /**
     * Waits until the screen's book field is filled, because the rating controls depend on the
     * loaded book.
     */
    static BookView book(int id) {
        BookView b = start(BookView.class, new Intent().putExtra("id", id));
        await(() -> b.book != null);
        return b;
    }

    /**
     * Waits for exactly count rows in the list; if the book has a different number of reviews the
     * wait never succeeds.
     */
    static Reviews reviews(int id, int count) {
        Reviews r = start(Reviews.class, new Intent().putExtra("id", id));
        await(() -> r.reviewsList.getChildCount() == count);
        return r;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ratingWhileSignedOutAsksToSignInAndOpensRegister() {
        BookView b = book(9);
        b.userRatingBar.setRating(4);
        assertEquals(View.VISIBLE, b.addRatingButton.getVisibility());
        b.addRatingButton.performClick();
        assertEquals("يرجى تسجيل الدخول كي تعمل هذه الخاصية", shadowOf(dialog()).getMessage().toString());
        // Confirming the sign-in dialog leads to RegisterActivity and finishes the book screen,
        // after idle lets the dialog's click handling run.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(RegisterActivity.class.getName(), next(b).getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void signedInReviewIsSubmittedLockedAndReportedByServer() {
        FirebaseAuth.getInstance().c(new t_2("{\"email\":\"lina@mail.com\",\"displayName\":\"Lina\"}", null));
        idle();
        String uid = FirebaseAuth.getInstance().f.q0();
        h_2.a().b("Users").f(uid).h(Map.of("name", "Lina", "uid", uid));
        BookView b = book(7);
        b.userRatingBar.setRating(4);
        b.reviewEdit.setText("بحث دقيق");
        b.addRatingButton.performClick();
        await(() -> "شكرا لك، تمت اضافة تقييمك".equals(toast()));
        assertFalse(b.reviewEdit.isEnabled());
        assertTrue(b.userRatingBar.isIndicator());
        assertEquals(View.GONE, b.addRatingButton.getVisibility());

        // A fresh BookView for the same id must rebuild the locked state from stored data: the
        // text, the 4-star rating, the hidden button, and the rating text 4 formatted as "4.0".
        BookView again = book(7);
        assertEquals("بحث دقيق", again.reviewEdit.getText().toString());
        assertFalse(again.reviewEdit.isEnabled());
        assertEquals(4f, again.userRatingBar.getRating(), 0f);
        assertEquals(View.GONE, again.addRatingButton.getVisibility());
        assertEquals("4.0", again.ratingView.getText().toString());
    }

    @Test
    public void reviewsListShowsReviewerNamesPicturesAndPlaceholder() {
        String[][] users = {{"uid_amina", "أمينة"}, {"uid_omar", "عمر"}, {"uid_yasmine", "ياسمين"}};
        for (String[] u : users) {
            Map<String, Object> m = new HashMap<>(Map.of("uid", u[0], "name", u[1], "pic", PIC));
            h_2.a().b("Users").f(u[0]).h(m);
        }
        // Book 4 has four reviews but only three reviewer records are written, so one row, the one
        // reviewed with this text, has no matching user.
        Reviews r = reviews(4, 4);
        Map<String, View> byReview = new HashMap<>();
        for (int i = 0; i < 4; i++) byReview.put(text(r.reviewsList.getChildAt(i), R.id.review_txt), r.reviewsList.getChildAt(i));
        View amina = byReview.get("من أهم ما كتب في التاريخ");
        View karim = byReview.get("كتاب عظيم");
        assertEquals("أمينة", text(amina, R.id.reviewer_name));
        assertEquals("ياسمين", text(byReview.get("يحتاج إلى قراءة متأنية"), R.id.reviewer_name));
        // A review with empty text is still keyed and shown with its reviewer's name.
        assertEquals("عمر", text(byReview.get(""), R.id.reviewer_name));
        assertEquals("غير متوفر", text(karim, R.id.reviewer_name));
        ImageView pic = amina.findViewById(R.id.reviewer_image);
        // The cover picture loads asynchronously; a bitmap 90 pixels high marks the loaded image,
        // while the row without a user record keeps the 48-pixel placeholder.
        await(() -> pic.getDrawable() instanceof BitmapDrawable d && d.getBitmap().getHeight() == 90);
        assertEquals(48, ((ImageView) karim.findViewById(R.id.reviewer_image)).getDrawable().getIntrinsicHeight());
    }
}
