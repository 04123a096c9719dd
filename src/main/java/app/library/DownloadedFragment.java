/*
 * Lists every file in the app's external Downloads directory, newest first, as cards that show the
 * name, a first-page PDF preview, a read button and a delete button. loadDownloads rebuilds the
 * list from disk each time it is called and installs a new DownloadedAdapter over that snapshot.
 * It runs when the view is created, on every resume, and after DeleteDownloadListener removes a
 * file. After a delete it also asks the hosting MainScreen to refresh its downloads menu. The
 * empty-state view is shown whenever the directory yields no files.
 */
package app.library;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.ironsource.mediationsdk.IronSource;
import com.obvobex.alkawnlib.MainScreen;
import com.obvobex.alkawnlib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.model.DownloadEntry;
import app.ui.list.FavoriteDeleteClickHandler;
import app.ui.list.SectionClickHandler;

public class DownloadedFragment extends Fragment {
    /**
     * Both views are bound in onCreateView and must be set before loadDownloads runs, since it
     * writes to them directly.
     */
    public RecyclerView recyclerView;
    public RelativeLayout noDownloadsView;

    /**
     * Adapter over a fixed snapshot list that it never changes; a refresh replaces the whole
     * adapter rather than editing this list.
     */
    public final class DownloadedAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final List<DownloadEntry> items;
        public final DownloadedFragment fragment = DownloadedFragment.this;

        public final class DownloadedViewHolder extends RecyclerView.ViewHolder {
            public PDFView coverView;
            public TextView deleteButton;
            public TextView readButton;
            public TextView titleView;

            public DownloadedViewHolder(View view) {
                super(view);
                this.titleView = view.findViewById(R.id.title_downloaded);
                this.coverView = view.findViewById(R.id.pdf_cover);
                this.readButton = view.findViewById(R.id.readBtn);
                this.deleteButton = view.findViewById(R.id.dltBtn);
            }
        }

        public DownloadedAdapter(Context context, List<DownloadEntry> list) {
            this.context = context;
            this.items = list;
        }

        @Override
        public final long getItemId(int i) {
            // The item id is the position, so ids are stable only as long as this adapter's list
            // stays unchanged.
            return i;
        }

        @Override
        public final int getItemViewType(int i) {
            // Returning the position as the view type gives each row its own type, so
            // RecyclerView's pool never offers one row's holder to another position.
            return i;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new DownloadedViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_downloaded, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            DownloadedViewHolder viewHolder = (DownloadedViewHolder) holder;
            // Keeps RecyclerView from recycling this holder, so a PDFView that has loaded one file
            // is not rebound to a different file.
            viewHolder.setIsRecyclable(false);
            // Removes every ".pdf" in the name, not just a trailing one: "Guide.pdf" shows "Guide"
            // and "a.pdf.pdf" shows "a".
            viewHolder.titleView.setText(this.items.get(i).getTitle().replace(".pdf", ""));
            viewHolder.readButton.setOnClickListener(new SectionClickHandler(this, i, 1));
            // Render only the first page as the cover.
            PDFView.Configurator configurator = viewHolder.coverView.fromUri(this.items.get(i).getUri());
            configurator.b = new int[]{0};
            configurator.e = null;
            configurator.c = false;
            configurator.load();
            viewHolder.deleteButton.setOnClickListener(new FavoriteDeleteClickHandler(this, i, 1));
        }
    }

    /**
     * Confirmation-dialog callback that deletes the file behind the entry at position in the
     * adapter it was given.
     */
    public final class DeleteDownloadListener implements DialogInterface.OnClickListener {
        private final DownloadedAdapter adapter;
        private final int position;

        public DeleteDownloadListener(DownloadedAdapter downloadedAdapter, int position) {
            this.adapter = downloadedAdapter;
            this.position = position;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            Objects.requireNonNull(adapter);
            // Entries are built with Uri.fromFile, so the Uri path turns back into the file's
            // filesystem path.
            File file = new File(adapter.items.get(position).getUri().getPath());
            // If the file is already gone, nothing happens: there is no reload and no menu
            // refresh.
            if (file.exists()) {
                // The old adapter is detached before the delete, so no holder binds this entry
                // while its file is being removed; loadDownloads then attaches a new adapter.
                DownloadedFragment.this.recyclerView.setAdapter(null);
                // The result of delete is not checked; the reload that follows shows whatever is
                // actually left on disk.
                file.delete();
                DownloadedFragment.this.loadDownloads();
                ((MainScreen) DownloadedFragment.this.requireActivity()).refreshDownloadsMenu();
            }
        }
    }

    public final void loadDownloads() {
        // No extension filter is applied, so every file in the directory becomes an entry.
        File[] listFiles = requireActivity().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Sorts by lastModified, newest first, before the entries are built, so list order matches
        // file age.
        Arrays.sort(listFiles, new FileNewestFirstComparator());
        ArrayList arrayList = new ArrayList();
        for (File file : listFiles) {
            arrayList.add(new DownloadEntry(file.getName(), Uri.fromFile(file)));
        }
        // A new layout manager and a new adapter are installed on every call.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setHasFixedSize(true);
        RecyclerView.Adapter downloadedAdapter = new DownloadedAdapter(getActivity(), arrayList);
        this.recyclerView.setAdapter(downloadedAdapter);
        downloadedAdapter.notifyDataSetChanged();
        if (arrayList.isEmpty()) {
            this.noDownloadsView.setVisibility(View.VISIBLE);
        } else {
            this.noDownloadsView.setVisibility(View.GONE);
        }
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_lib_downloaded, viewGroup, false);
        this.noDownloadsView = root.findViewById(R.id.no_dow);
        this.recyclerView = root.findViewById(R.id.rv_downloaded);
        // Registers the listener on each view creation so that a new interstitial is requested
        // after one closes or fails to show.
        IronSource.setInterstitialListener(new InterstitialReloadListener());
        loadDownloads();
        return root;
    }

    public final void onResume() {
        // On first display both onCreateView and onResume call loadDownloads, so the directory is
        // read twice; later resumes pick up files that were added or removed meanwhile.
        loadDownloads();
        super.onResume();
    }
}
