/*
 * Shows the cached albums in AlbumCache.bucketPhotos as a three-column grid and keeps that grid in
 * step with album changes. onCreateView copies the album names into bucketNames and builds the
 * adapter over the shared cache and that list. It wires the copy, rename and delete buttons to
 * listener classes and subscribes handlers for delete, add, copy/move, favourite and rename events
 * on the shared EventBus; onDestroyView drops those subscriptions. The static selectedBuckets list
 * holds the album names picked in selection mode, and the listeners and removeDeletedPhotos read
 * it.
 */
package app.gallery.album;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BucketAdapter;
import app.common.AlbumCache;
import app.common.BucketActionListener;
import app.common.EventBus;
import app.databinding.SelectionBaseBinding;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.app.Activity;

public class BucketListFragment extends Fragment {

    /**
     * Grid adapter created in onCreateView over the shared album map and bucketNames; helper
     * classes call its notify methods directly after they edit the cache.
     */
    public BucketAdapter adapter;
    public Database database;
    public StorageUtilViewModel storageViewModel;
    public SelectionBaseBinding view;
    /**
     * Ordered album names shown by the grid, copied from the cache's key set in onCreateView, so a
     * cache change only shows up once this list is edited as well.
     */
    public ArrayList<String> bucketNames;
    /**
     * Host activity, cast in onAttach; it stays null when the host is not a BucketActionListener,
     * because the failed cast is caught there.
     */
    public BucketActionListener mCallback;
    /**
     * Static, so every instance shares it and it outlives any single fragment; onActivityResult
     * for request 3 clears it.
     */
    public static ArrayList<String> selectedBuckets = new ArrayList<>();
    /**
     * Sent as the payload of the "delete" event once the request-3 activity returns RESULT_OK.
     */
    public ArrayList<String> pendingNames;


    /**
     * Removes every photo of the selected albums from the location albums in
     * AlbumCache.locationPhotos. It finds each photo's place by reading the photo's EXIF GPS tags
     * and reverse-geocoding them, so the resulting names must equal the keys the location albums
     * were built with. It does nothing while the location map is null, and it blocks on file reads
     * and Geocoder calls.
     */
    public void removeDeletedPhotos() {
        if (AlbumCache.locationPhotos != null) {
            // A snapshot of the keys, so the membership checks below don't depend on the map while
            // entries are removed from it.
            ArrayList<String> locationNames = new ArrayList<>(AlbumCache.locationPhotos.keySet());
            ArrayList<String> filePaths = new ArrayList<>();
            ArrayList<PhotoData> photos = new ArrayList<>();
            for (int i = 0; i < selectedBuckets.size(); i++) {
                // Each selected name must be a key of bucketPhotos, because the returned list is
                // passed straight to addAll.
                photos.addAll(AlbumCache.bucketPhotos.get(selectedBuckets.get(i)));
            }
            for (int i = 0; i < photos.size(); i++) {
                filePaths.add(photos.get(i).getFilePath());
            }
            for (int i = 0; i < filePaths.size(); i++) {
                String path = filePaths.get(i);
                String location = null;
                if (path != null) {
                    Float lat, lon;
                    androidx.exifinterface.media.ExifInterface exif = null;
                    // If the file can't be read, exif stays null and the first getAttribute below
                    // throws; the outer catch then leaves the location null.
                    try {
                        exif = new androidx.exifinterface.media.ExifInterface(path);
                    } catch (IOException e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                    try {
                        String latitude = exif.getAttribute("GPSLatitude");
                        String latitudeRef = exif.getAttribute("GPSLatitudeRef");
                        String longitude = exif.getAttribute("GPSLongitude");
                        String longitudeRef = exif.getAttribute("GPSLongitudeRef");
                        // Unless all four GPS tags are present, no lookup is made and the location
                        // stays null, so the photo matches no location album.
                        if (latitude != null && latitudeRef != null && longitude != null && longitudeRef != null) {
                            // Any latitude reference other than "N", and any longitude reference
                            // other than "E", gives a negative degree value.
                            if (latitudeRef.equals("N")) {
                                lat = app.util.MediaUtil.dmsToDegrees(latitude);
                            } else {
                                lat = 0 - app.util.MediaUtil.dmsToDegrees(latitude);
                            }
                            if (longitudeRef.equals("E")) {
                                lon = app.util.MediaUtil.dmsToDegrees(longitude);
                            } else {
                                lon = 0 - app.util.MediaUtil.dmsToDegrees(longitude);
                            }
                            try {
                                location = getLocationName(lat, lon);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // the location stays unknown
                    }
                }
                // A null or unmatched location skips the photo.
                if (locationNames.contains(location)) {
                    ArrayList<PhotoData> locationPhotos = AlbumCache.locationPhotos.get(location);
                    // Only the first entry with the same path is removed, and the break also stops
                    // the index walk from running past the shifted list.
                    for (int j = 0; j < locationPhotos.size(); j++) {

                        if (locationPhotos.get(j).getFilePath().equals(filePaths.get(i))) {
                            locationPhotos.remove(locationPhotos.get(j));
                            break;
                        }
                    }

                    // An emptied location album is dropped from both the snapshot and the cache,
                    // and a non-empty one is stored back under the same key.
                    if (locationPhotos.isEmpty()) {
                        locationNames.remove(location);
                        AlbumCache.locationPhotos.remove(location);
                    } else {
                        AlbumCache.locationPhotos.put(location, locationPhotos);
                    }

                }
            }

        }

    }

    /**
     * Blocking reverse-geocode of one result, formatted as "sublocality, locality", or the
     * locality alone without a sublocality. An empty result list throws here rather than returning.
     */
    public final String getLocationName(Float latitude, Float longitude) throws IOException {
        List<Address> fromLocation = new Geocoder(getContext(), Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        String locality = fromLocation.get(0).getLocality();
        // Example: sublocality "Soho" and locality "London" give "Soho, London".
        String str = fromLocation.get(0).getSubLocality() == null ? locality : fromLocation.get(0).getSubLocality().concat(", " + locality);
        // When there is no locality, the fixed string "ab" is returned even if a sublocality
        // exists.
        if (locality != null) {
            return str;
        }
        return "ab";
    }

    /**
     * Removes an album by name from both the cache and bucketNames, and reports the one removed
     * position so the grid updates just that cell. Names that aren't listed are ignored. The index
     * is read before the removal, so notifyItemRemoved gets the old position.
     */
    public void removeBucket(String str) {
        if (bucketNames.contains(str)) {
            int indexOf = bucketNames.indexOf(str);
            AlbumCache.bucketPhotos.remove(bucketNames.get(indexOf));
            bucketNames.remove(indexOf);
            adapter.notifyItemRemoved(indexOf);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 3) {
            selectedBuckets.clear();
            view.bottomEditLayout.setVisibility(View.INVISIBLE);
            adapter.showTicks = false;
            adapter.notifyDataSetChanged();
            mCallback.onSelectionModeChanged(false);
            // The favourites album is rebuilt from the database because deleted files may have
            // been favourites.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<PhotoData> favouriteList = database.getFavouriteList();
                if (favouriteList.isEmpty()) {
                    // The key includes its leading space. An empty favourites list removes the
                    // album from both the name list and the cache, and a non-empty one replaces
                    // its contents.
                    bucketNames.remove(" My Favourites");
                    AlbumCache.bucketPhotos.remove(" My Favourites");
                } else {
                    AlbumCache.bucketPhotos.put(" My Favourites", favouriteList);
                }
                EventBus.getInstance().bus.onNext(new EventData("delete", pendingNames, null, null));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (BucketActionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SelectionBaseBinding b = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bucket_list, viewGroup, false);
        view = b;
        View view2 = b.getRoot();
        // The order of the map's key set at this moment decides the initial order of the grid.
        bucketNames = new ArrayList<>(AlbumCache.bucketPhotos.keySet());
        database = new Database(getActivity());
        this.storageViewModel = new androidx.lifecycle.ViewModelProvider(this).get(StorageUtilViewModel.class);
        // On API levels above 29 the rename button is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            this.view.renameLayout.setVisibility(View.GONE);
        }
        // Observes IntentSenders posted by the storage view model, bound to the view lifecycle so
        // the observer stops with the view.
        storageViewModel.intentSenderMutableLiveData.observe(getViewLifecycleOwner(), new BucketIntentSenderObserver(this));
        this.view.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        this.view.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given the live cache map and the bucketNames list itself, so edits made
        // by other classes appear on the next notify call.
        adapter = new BucketAdapter(getActivity(), AlbumCache.bucketPhotos, bucketNames, false, new SelectionChangeListener(this));
        this.view.recyclerView.setAdapter(adapter);
        this.view.addAllLayout.setOnClickListener(new CopyAlbumClickListener(this));
        this.view.renameLayout.setOnClickListener(new RenameFolderClickListener(this));
        this.view.deleteLayout.setOnClickListener(new DeleteClickListener(this));
        // Each event stream is subscribed on the io scheduler, passed through
        // RxHelper.applySchedulers and registered with this fragment as the key, which matches the
        // single unsubscribe(this) call in onDestroyView.
        EventBus.getInstance().addSubscription(this, RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(EventData.class).subscribeOn(rx.schedulers.Schedulers.io())).subscribe(new DeleteEventSubscriber(this)));

        EventBus.getInstance().addSubscription(this, RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(AddImageEvent.class).subscribeOn(rx.schedulers.Schedulers.io())).subscribe(new AddImageHandler(this)));

        EventBus.getInstance().addSubscription(this, RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(CopyMoveEvent.class).subscribeOn(rx.schedulers.Schedulers.io())).subscribe(new AlbumCopyMoveSubscriber(this)));

        EventBus.getInstance().addSubscription(this, RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(FavouriteEvent.class).subscribeOn(rx.schedulers.Schedulers.io())).subscribe(new FavouriteEventHandler(this)));

        // The rename handler is a shared instance and, unlike the others, gets no reference to
        // this fragment.
        EventBus.getInstance().addSubscription(this, RxHelper.applySchedulers(EventBus.getInstance().bus.ofType(RenameEvent.class).subscribeOn(rx.schedulers.Schedulers.io())).subscribe(RenameEventHandler.INSTANCE));

        return view2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unsubscribe(this);
    }
}
