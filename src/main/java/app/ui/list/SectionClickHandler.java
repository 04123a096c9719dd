package app.ui.list;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.obvobex.alkawnlib.ReadActivity;
import com.obvobex.alkawnlib.ViewAll;

import app.library.DownloadedFragment;

/**
 * Click listener used for two recycler views, told apart by {@code kind}.
 * A {@link #SECTION} item opens the list of books in that category; any
 * other kind opens the downloaded book in the reader Activity and shows an
 * interstitial ad when one is ready.
 */
public final class SectionClickHandler implements View.OnClickListener {

    private static final int SECTION = 0;

    public final RecyclerView.Adapter owner;
    public final int position;
    public final int kind;

    public SectionClickHandler(RecyclerView.Adapter owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // default is listed first, but kind 0 still reaches the SECTION case. Any other value
        // casts the owner to DownloadedFragment.DownloadedAdapter.
        switch (kind) {
            default:
                DownloadedFragment.DownloadedAdapter res = ((DownloadedFragment
                    .DownloadedAdapter) owner);

                // The reader receives the file uri as a string plus the isFromApp flag.
                intent = new Intent(res.context, ReadActivity.class);
                //from application
                intent.putExtra("isFromApp", true);
                //put the uri
                intent.putExtra("uri", res.items.get(position)
                        .getUri()
                        .toString());

                // Started through the adapter's fragment rather than its context.
                res.fragment.startActivity(intent);

                // Either shows an interstitial that is ready or starts loading one so a later tap
                // can show it. The reader Activity is started in both cases.
                if (IronSource.isInterstitialReady())
                    //show ad
                    IronSource.showInterstitial("DefaultInterstitial");
                else
                    //refresh ad
                    IronSource.loadInterstitial();

                break;
            case SECTION:
                SectionAdapter sec = ((SectionAdapter) owner);

                intent = new Intent(sec.context, ViewAll.class);
                //the book category
                //put string to extra "booksCat"
                intent.putExtra("booksCat", sec.sections.get(position)
                        .getTitle());
                //the book categoryRef
                //put string to extra "booksCatRef"
                intent.putExtra("booksCatRef", sec.sections.get(position)
                        .getRef());
                //came from section
                intent.putExtra("isCat", true);

                // The section title is sent three times, as booksCat, name and eqto, next to the
                // fixed path and orderBy values.
                intent.putExtra("query", true);
                //path "Books/"
                intent.putExtra("path", "Books/");
                //title
                intent.putExtra("name", sec.sections.get(position)
                        .getTitle());
                //order by key "category"
                intent.putExtra("orderBy", "category");
                //the value
                intent.putExtra("eqto", sec.sections.get(position)
                        .getTitle());

                sec.context.startActivity(intent);

                break;
        }
    }
}
