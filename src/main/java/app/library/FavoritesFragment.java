/*
 * Shows the favourite books stored in the local "favorites" table, reached through DbHelper, as
 * cards with a title, author, rating, category and cover image. loadFavorites copies every row
 * into a Book, toggles the empty-state view and installs a new FavoritesAdapter. It runs from
 * onCreateView, on every resume, and after DeleteFavoriteListener removes a row by its book id.
 * After a delete the hosting MainScreen is also asked to refresh its favourites menu. onCreate
 * must set context first, because onCreateView builds the fragment's DbHelper from it.
 */
package app.library;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.obvobex.alkawnlib.MainScreen;
import com.obvobex.alkawnlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.data.DbHelper;
import app.model.Book;
import app.ui.list.DeleteClickHandler;
import app.ui.list.ItemClickHandler;

public class FavoritesFragment extends Fragment {
    /**
     * Replaced on every loadFavorites call, so it always points at the adapter currently on
     * screen.
     */
    public FavoritesAdapter adapter;
    /**
     * The application context, taken in onCreate and later used to build dbHelper.
     */
    public Context context;
    public DbHelper dbHelper;
    public RelativeLayout emptyView;
    public static final int INITIAL_INDEX = 0;
    public RecyclerView recyclerView;

    public final class FavoritesAdapter extends RecyclerView.Adapter {
        public final Context context;
        /**
         * The adapter opens its own DbHelper, separate from the fragment's, and
         * DeleteFavoriteListener deletes through this one.
         */
        public DbHelper dbHelper;
        public final List<Book> items;
        public final FavoritesFragment fragment = FavoritesFragment.this;

        public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
            public TextView authorView;
            public TextView categoryView;
            public ImageView coverImage;
            public ImageView deleteButton;
            public TextView ratingView;
            public TextView titleView;

            public FavoriteViewHolder(View view) {
                super(view);
                this.titleView = view.findViewById(R.id.title_fav);
                this.authorView = view.findViewById(R.id.author_fav);
                this.ratingView = view.findViewById(R.id.rating_fav);
                this.coverImage = view.findViewById(R.id.image_book_fav);
                this.deleteButton = view.findViewById(R.id.delete_fav);
                this.categoryView = view.findViewById(R.id.category_view);
            }
        }

        public FavoritesAdapter(Context context, List<Book> list) {
            this.context = context;
            this.items = list;
            Objects.requireNonNull(FirebaseAuth.getInstance());
            this.dbHelper = new DbHelper(context);
        }

        @Override
        public final long getItemId(int i) {
            // The item id is the position, so ids hold only for this adapter's unchanging list.
            return i;
        }

        @Override
        public final int getItemViewType(int i) {
            // Each position gets its own view type, so RecyclerView never reuses one row's holder
            // at another position.
            return i;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FavoriteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_fav, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
            favoriteViewHolder.titleView.setText(this.items.get(i).getTitle());
            favoriteViewHolder.authorView.setText(this.items.get(i).getAuthor());
            favoriteViewHolder.ratingView.setText(String.valueOf(this.items.get(i).getRating()));
            // A rating of exactly 0.0f shows "0.0"; any other value, for example 4.5f, shows
            // String.valueOf's text, "4.5".
            if (this.items.get(i).getRating() == 0.0f) {
                favoriteViewHolder.ratingView.setText("0.0");
            } else {
                favoriteViewHolder.ratingView.setText(String.valueOf(this.items.get(i).getRating()));
            }
            favoriteViewHolder.categoryView.setText(this.items.get(i).getCategory());
            // Glide fetches the cover from the stored image URL and fills the image view when it
            // arrives.
            Glide.with(this.context).load(this.items.get(i).getImageUrl()).into(favoriteViewHolder.coverImage);
            // The cover tap and the delete button each get a handler holding this adapter, the row
            // position and the flag 1.
            favoriteViewHolder.coverImage.setOnClickListener(new ItemClickHandler(this, i, 1));
            favoriteViewHolder.deleteButton.setOnClickListener(new DeleteClickHandler(this, i, 1));
        }
    }

    /**
     * Confirmation-dialog callback that removes the favourite at position from the database and
     * then rebuilds the list.
     */
    public final class DeleteFavoriteListener implements DialogInterface.OnClickListener {
        private final FavoritesAdapter adapter;
        private final int position;

        public DeleteFavoriteListener(FavoritesAdapter favoritesAdapter, int position) {
            this.adapter = favoritesAdapter;
            this.position = position;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            // This is the bookID column that loadFavorites read into the Book.
            int id = adapter.items.get(position).getId();
            ProgressDialog progressDialog = new ProgressDialog(adapter.context);
            progressDialog.show();
            // The progress dialog is shown before deleteFavorite and dismissed as soon as that
            // call returns.
            adapter.dbHelper.deleteFavorite(id);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            // Re-reads the table, so the deleted row disappears and a new adapter replaces the one
            // this listener holds.
            FavoritesFragment.this.loadFavorites();
            ((MainScreen) FavoritesFragment.this.requireActivity()).refreshFavoritesMenu();
        }
    }

    public final void loadFavorites() {
        // Reads every row with no ORDER BY, so rows come in whatever order SQLite returns them.
        Cursor rawQuery = this.dbHelper.getWritableDatabase().rawQuery("SELECT * FROM favorites", null);
        ArrayList arrayList = new ArrayList();
        // moveToFirst is false on an empty table, so the loop is skipped and the list stays empty.
        if (rawQuery.moveToFirst()) {
            do {
                // Columns map onto the Book constructor by position; positions with no matching
                // column get null, 0 or 0.0f.
                arrayList.add(new Book(rawQuery.getInt(rawQuery.getColumnIndex("bookID")), rawQuery.getString(rawQuery.getColumnIndex("bookTitle")), rawQuery.getString(rawQuery.getColumnIndex("bookAuthor")), null, 0, rawQuery.getString(rawQuery.getColumnIndex("bookCategory")), rawQuery.getString(rawQuery.getColumnIndex("bookImage")), null, 0, rawQuery.getFloat(rawQuery.getColumnIndex("bookRating")), 0.0f, rawQuery.getInt(rawQuery.getColumnIndex("bookDownloads"))));
            } while (rawQuery.moveToNext());
        }
        // The cursor is closed once all rows have been copied, before any view work starts.
        rawQuery.close();
        if (arrayList.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        // A new layout manager is set on every reload, along with the new adapter below.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        FavoritesAdapter favoritesAdapter = new FavoritesAdapter(getActivity(), arrayList);
        this.adapter = favoritesAdapter;
        this.recyclerView.setAdapter(favoritesAdapter);
        this.adapter.notifyDataSetChanged();
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set here, in onCreate, so it is available before onCreateView builds dbHelper.
        this.context = requireActivity().getApplicationContext();
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_lib_fav, viewGroup, false);
        this.emptyView = root.findViewById(R.id.no_fav);
        this.recyclerView = root.findViewById(R.id.favRV);
        // A fresh DbHelper is made on each view creation, and loadFavorites reads through it right
        // away.
        this.dbHelper = new DbHelper(this.context);
        loadFavorites();
        return root;
    }

    public final void onResume() {
        // Reloading on resume shows any favourites added or removed while the fragment was away.
        loadFavorites();
        super.onResume();
    }
}
