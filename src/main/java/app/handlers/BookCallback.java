package app.handlers;

import com.obvobex.alkawnlib.BookView;

import database.DataSnapshot;
import database.ErrorInfo;
import database.ResultCallback;

public final class BookCallback implements ResultCallback {
    public final BookView book;

    public BookCallback(BookView b) {
        this.book = b;
    }

    @Override
    public final void onSuccess(DataSnapshot snapshot) {
        // valueAs can yield null, and the check prevents unboxing a null.
        Boolean premium = snapshot.valueAs(Boolean.class);
        // The value is read but not used
        if (premium != null) {
            premium.booleanValue();
        }
    }

    /**
     * Errors are ignored, since this body is empty.
     */
    @Override
    public final void onError(ErrorInfo error) {
    }
}
