package app.handlers;

import com.obvobex.alkawnlib.BookView;

import u7.a_2;
import u7.b_2;
import u7.p_2;

public final class BookCallback implements p_2 {
    public final BookView book;

    public BookCallback(BookView book) {
        this.book = book;
    }

    @Override
    public final void b(a_2 snapshot) {
        // The snapshot's a(Class) can yield null, and the check prevents unboxing a null.
        Boolean premium = snapshot.a(Boolean.class);
        // The value is read but not used
        if (premium != null) {
            premium.booleanValue();
        }
    }

    /**
     * Errors are ignored, since this body is empty.
     */
    @Override
    public final void a(b_2 error) {
    }
}
