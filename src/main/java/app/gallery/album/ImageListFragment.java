/*
 * Shows one album as a four-column grid and drives the selection actions on it. Its items list
 * mixes String section headers with PhotoData entries. onCreateView builds the adapter and the
 * bottom-bar click listeners. It then subscribes to EventData, AddImageEvent, CopyMoveEvent,
 * FavouriteEvent and RenameEvent on the EventBus, keyed by this fragment so onDestroyView can
 * release them. Delete confirmation returns through the shared view model's IntentSender, which
 * IntentSenderObserver launches with request code 3; onActivityResult then posts deletedPaths as a
 * "delete" event. The selection lives in the static selectedPhotos, which this package's listeners
 * read directly.
 */
package app.gallery.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.GalleryAdapter;
import app.common.BucketActionListener;
import app.common.EventBus;
import app.databinding.GalleryBaseBinding;
import app.util.RxHelper;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.DataBase.Database;
import com.lanbetec.photos.video.moment.blackgallery.Event.AddImageEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.CopyMoveEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import com.lanbetec.photos.video.moment.blackgallery.Event.FavouriteEvent;
import com.lanbetec.photos.video.moment.blackgallery.Event.RenameEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;
import com.lanbetec.photos.video.moment.blackgallery.ViewModel.StorageUtilViewModel;

import rx.Subscription;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import androidx.recyclerview.widget.RecyclerView;

public class ImageListFragment extends Fragment {
    public GalleryAdapter adapter;
    public Database database;
    /**
     * The path list posted in the "delete" EventData, both here and by ImageListDeleteTask.
     */
    public ArrayList<String> deletedPaths;
    /**
     * Set from the host in onAttach; it stays null if the host does not implement
     * BucketActionListener.
     */
    public BucketActionListener listener;
    public StorageUtilViewModel storageViewModel;
    public GalleryBaseBinding binding;
    /**
     * Static, so one selection is shared by every instance and read by MoveClickListener,
     * CopyMenuItemListener and ImageListDeleteTask; each path that leaves selection mode clears
     * it.
     */
    public static ArrayList<PhotoData> selectedPhotos = new ArrayList<>();
    /**
     * The backing rows: String entries are section headers and PhotoData entries are photos, in
     * display order.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Compared with " My Favourites", leading space included, to choose the empty-state text in
     * removePhotos.
     */
    public String albumName = null;
    public int photoCount = 0;

    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

    static {
        new ArrayList<>();
    }

    /**
     * Recounts from zero, skipping header strings; items ["A", p1, p2, "B", p3] give a photoCount
     * of 3.
     */
    public void countPhotos() {
        this.photoCount = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof PhotoData) {
                this.photoCount++;
            }
        }
    }

    /**
     * Returns true when nothing was selected and leaves the UI untouched. Otherwise it empties the
     * selection, hides the edit bar, turns adapter selection off and returns false. It does not
     * call listener.onSelectionModeChanged.
     */
    public boolean clearSelection() {
        if (selectedPhotos.isEmpty()) {
            return true;
        }
        selectedPhotos.clear();
        this.binding.bottomEditLayout.setVisibility(View.INVISIBLE);
        this.adapter.selectionMode = false;
        this.adapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Keeps only photos whose file name starts with text, case-sensitively as String.startsWith
     * compares. Headers and photos with a null name are dropped, so "IMG" keeps "IMG_1.jpg" and
     * drops "img_2.jpg". An empty text puts items itself back on the adapter.
     */
    public void filterPhotos(String text) {
        ArrayList arrayList = new ArrayList();
        ArrayList<Object> arrayList2 = new ArrayList<>();
        arrayList.addAll(this.items);
        if (text.length() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if ((arrayList.get(i) instanceof PhotoData) && ((PhotoData) arrayList.get(i)).getFileName() != null && ((PhotoData) arrayList.get(i)).getFileName().startsWith(text)) {
                    arrayList2.add(arrayList.get(i));
                }
            }
            this.adapter.items = arrayList2;
            this.adapter.notifyDataSetChanged();
            return;
        }
        this.adapter.items = this.items;
        this.adapter.notifyDataSetChanged();
    }

    // Removes the photos with the given paths; a section header left without photos is removed with them
    public void removePhotos(ArrayList<String> paths) {
        // The first pass takes, for each path, the first photo with an equal file path; paths with
        // no matching photo are skipped.
        ArrayList photos = new ArrayList();
        for (int i = 0; i < paths.size(); i++) {
            for (int j = 0; j < this.items.size(); j++) {
                if ((this.items.get(j) instanceof PhotoData) && ((PhotoData) this.items.get(j)).getFilePath().equals(paths.get(i))) {
                    photos.add(this.items.get(j));
                    break;
                }
            }
        }
        // The position is looked up again for each photo, so removals made earlier in this loop
        // cannot leave it stale.
        for (int k = photos.size() - 1; k >= 0; k--) {
            int indexOf = this.items.indexOf(photos.get(k));
            int headerIndex = indexOf - 1;
            boolean headerBefore = headerIndex >= 0 && (items.get(headerIndex) instanceof String);
            int nextIndex = indexOf + 1;
            boolean headerAfter = nextIndex < items.size() && (items.get(nextIndex) instanceof String);
            boolean removed = false;
            // A header on both sides means the photo was its section's only photo, as in [H1, p,
            // H2]. Both p and H1 go, reported as two rows removed starting at headerIndex.
            if (headerBefore && headerAfter) {
                // The photo is removed before its header because removing headerIndex first would shift
                // indexOf down by one.
                items.remove(indexOf);
                items.remove(headerIndex);
                adapter.notifyItemRangeRemoved(headerIndex, 2);
                removed = true;
            }
            // With a header before and none after, a photo that is the last item, as in [.., H,
            // p], empties its section, so the header goes too. Otherwise the next item is another
            // photo of the same section, and only the photo goes.
            if (headerBefore && !headerAfter) {
                if (indexOf == items.size() - 1) {
                    items.remove(indexOf);
                    items.remove(headerIndex);
                    adapter.notifyItemRangeRemoved(headerIndex, 2);
                } else {
                    items.remove(indexOf);
                    adapter.notifyItemRemoved(indexOf);
                }
                removed = true;
            }
            // With no header before, other photos remain in the section, so only the photo is
            // removed.
            if (!removed) {
                this.items.remove(indexOf);
                this.adapter.notifyItemRemoved(indexOf);
            }
            // Checked after each removal, so the empty-state text appears as soon as the last row
            // goes.
            if (this.items.isEmpty()) {
                this.binding.noDataText.setVisibility(View.VISIBLE);
                if (this.albumName.equals(" My Favourites")) {
                    this.binding.noDataText.setText(R.string.no_fav_image_found_desc);
                } else {
                    this.binding.noDataText.setText(R.string.no_image_found);
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a BucketActionListener throws ClassCastException, which is caught
            // and printed.
            this.listener = (BucketActionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Scoped to the activity, so this view model instance is shared with the activity's other
        // fragments.
        this.storageViewModel = new ViewModelProvider(getActivity()).get(StorageUtilViewModel.class);
        this.database = new Database(getActivity());
        // Bound to the view lifecycle, so the observer is detached when the view is destroyed.
        this.storageViewModel.intentSenderMutableLiveData.observe(getViewLifecycleOwner(), new IntentSenderObserver(this));
        View root = (binding = (GalleryBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_image_list, viewGroup, false)).getRoot();

        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), new ClearSelectionHandler(this));

        this.binding.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        // Four columns, with FolderSpanSizeLookup choosing each item's span.
        gridLayoutManager.setSpanSizeLookup(new FolderSpanSizeLookup(this));
        this.binding.recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new GalleryAdapter(getActivity(), this.items, new PhotoSelectionListener(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.deleteLayout.setOnClickListener(EmptyClickListener.INSTANCE);
        this.binding.moreLayout.setOnClickListener(new MoreMenuClickListener(this));
        this.binding.selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
        this.binding.shareLayout.setOnClickListener(new ShareClickListener(this));
        this.binding.moveLayout.setOnClickListener(new MoveClickListener(this));
        // A View holds one click listener, so this replaces the EmptyClickListener set on
        // deleteLayout above.
        this.binding.deleteLayout.setOnClickListener(new DeleteSelectedClickListener(this));

        // Each of the five subscriptions runs its upstream on the io scheduler and is added under
        // this fragment, the same key onDestroyView passes to unsubscribe.
        Subscription deleteSubscription = RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(EventData.class).subscribeOn(rx.schedulers.Schedulers.io()))
                .subscribe(new EventDataHandler(this));
        EventBus.getInstance().addSubscription(this, deleteSubscription);

        Subscription addImageSubscription = RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(AddImageEvent.class).subscribeOn(rx.schedulers.Schedulers.io()))
                .subscribe(new NewImageSubscriber(this));
        EventBus.getInstance().addSubscription(this, addImageSubscription);

        //Subscribe for Move/Copy functionality
        Subscription copyMoveSubscription = RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(CopyMoveEvent.class).subscribeOn(rx.schedulers.Schedulers.io()))
                .subscribe(new CopyMoveSubscriber(this));
        EventBus.getInstance().addSubscription(this, copyMoveSubscription);

        Subscription favouriteSubscription = RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(FavouriteEvent.class).subscribeOn(rx.schedulers.Schedulers.io()))
                .subscribe(new FavouriteEventSubscriber(this));
        EventBus.getInstance().addSubscription(this, favouriteSubscription);

        Subscription renameSubscription = RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(RenameEvent.class).subscribeOn(rx.schedulers.Schedulers.io()))
                .subscribe(new RenameEventAction(this));
        EventBus.getInstance().addSubscription(this, renameSubscription);
        // Counts whatever items holds when the view is built.
        countPhotos();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 3 is handled, the code IntentSenderObserver uses for the
        // delete-confirmation IntentSender.
        if (i != 3) {
            return;
        }
        // The user allowed the delete, so the deleted paths are broadcast; any
        // other result only resets the selection.
        if (i2 == -1) {
            selectedPhotos.clear();
            this.binding.bottomEditLayout.setVisibility(View.INVISIBLE);
            this.adapter.selectionMode = false;
            this.adapter.notifyDataSetChanged();
            this.listener.onSelectionModeChanged(false);
            EventBus.getInstance().bus.onNext(new EventData("delete", this.deletedPaths, null, null));
            return;
        }
        // Any other result code gets the same reset but posts no delete event.
        selectedPhotos.clear();
        this.binding.bottomEditLayout.setVisibility(View.INVISIBLE);
        this.adapter.selectionMode = false;
        this.adapter.notifyDataSetChanged();
        this.listener.onSelectionModeChanged(false);
    }
}
