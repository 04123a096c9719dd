// Stand-in for AppCompat's SearchView: a LinearLayout holding an EditText; typing reports a(text), search or setQuery(q, true) submits b(text).
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final EditText text;
    private OnQueryTextListener listener;

    public SearchView(Context c, AttributeSet a) {
        super(c, a);
        text = new EditText(c);
        text.setSingleLine();
        text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int st, int n, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int st, int before, int n) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.a(s.toString());
            }
        });
        text.setOnEditorActionListener((v, action, event) -> {
            submit();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener l) {
        listener = l;
    }

    public void setQuery(CharSequence q, boolean submit) {
        text.setText(q);
        if (submit) submit();
    }

    private void submit() {
        String q = text.getText().toString();
        // Only an empty query is dropped here; AppCompat also drops a query of spaces alone,
        // because it checks the trimmed length.
        if (listener != null && !q.isEmpty()) listener.b(q);
    }

    public interface OnQueryTextListener {
        void a(String s);

        void b(String s);
    }
}
