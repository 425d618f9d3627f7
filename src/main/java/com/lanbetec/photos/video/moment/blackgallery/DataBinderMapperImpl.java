/*
 * Maps this app's layout resource ids to generated binding classes for the data binding library. A
 * static table turns each of the 15 R.layout ids into a local constant from 1 to 15. The
 * single-view getDataBinder then requires the root view's tag to equal "layout/<layout name>_0"
 * exactly before it builds the matching binding. Ids missing from the table return null, so the
 * library can try other mappers, such as the base-adapters mapper listed by collectDependencies.
 * The array variant checks only the first view's tag and returns null on every path that does not
 * throw.
 */
package com.lanbetec.photos.video.moment.blackgallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.lanbetec.gallerypro.photo.album.R;

import app.databinding.ActivityAboutUsBinding;
import app.databinding.ImageDetailDialogBinding;
import app.databinding.ItemStorageHeaderBinding;
import app.databinding.RateDialogBinding;
import app.databinding.ActivityImageEditBinding;
import app.databinding.ActivityDisplayFolderImageBinding;
import app.databinding.ActivityDisplayImageBinding;
import app.databinding.TitleAllowBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.ActivityCopyMoveBinding;
import app.databinding.RenameDialogBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.ThankYouDialogBinding;
import app.databinding.ActivityMultiSelectBinding;
import app.databinding.ActivityGalleryBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYDISPLAYFOLDERIMAGE2 = 2;

  private static final int LAYOUT_ACTIVITYDISPLAYIMAGE = 3;

  private static final int LAYOUT_ACTIVITYIMAGEEDIT = 4;

  private static final int LAYOUT_ACTIVITYPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYSTORAGE = 7;

  private static final int LAYOUT_CREATEFOLDERDIALOG = 8;

  private static final int LAYOUT_DIALOGMOVEVERSION11 = 9;

  private static final int LAYOUT_EXITDIALOG = 10;

  private static final int LAYOUT_FRAGMENTBUCKETLIST = 11;

  private static final int LAYOUT_FRAGMENTIMAGELIST = 12;

  private static final int LAYOUT_IMAGEDETAILDIALOG = 13;

  private static final int LAYOUT_ITEMSTORAGEHEADER = 14;

  private static final int LAYOUT_RATEDILAOG = 15;

  /**
   * The initial capacity of 15 equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each id must map to a distinct constant, since the switch in getDataBinder dispatches on the
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_folder_image2, LAYOUT_ACTIVITYDISPLAYFOLDERIMAGE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_image, LAYOUT_ACTIVITYDISPLAYIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_edit, LAYOUT_ACTIVITYIMAGEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage, LAYOUT_ACTIVITYSTORAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_folder_dialog, LAYOUT_CREATEFOLDERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_move_version_11, LAYOUT_DIALOGMOVEVERSION11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_dialog, LAYOUT_EXITDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bucket_list, LAYOUT_FRAGMENTBUCKETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_list, LAYOUT_FRAGMENTIMAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_detail_dialog, LAYOUT_IMAGEDETAILDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_storage_header, LAYOUT_ITEMSTORAGEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dilaog, LAYOUT_RATEDILAOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The one extra mapper is searched for layouts that this table doesn't list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_display_image gives 3, while an id not in the table gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Only the exact tag string matches; any other value throws IllegalArgumentException
          // that includes the tag it received.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYFOLDERIMAGE2: {
          if ("layout/activity_display_folder_image2_0".equals(tag)) {
            return new ActivityDisplayFolderImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_folder_image2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYIMAGE: {
          if ("layout/activity_display_image_0".equals(tag)) {
            return new ActivityDisplayImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEEDIT: {
          if ("layout/activity_image_edit_0".equals(tag)) {
            return new ActivityImageEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            // The binding class here, TitleAllowBinding, is named differently from its layout. The
            // same holds for the storage, create-folder, move, exit, bucket-list and image-list
            // cases below.
            return new TitleAllowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGE: {
          if ("layout/activity_storage_0".equals(tag)) {
            // activity_storage is bound with ActivityCopyMoveBinding.
            return new ActivityCopyMoveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEFOLDERDIALOG: {
          if ("layout/create_folder_dialog_0".equals(tag)) {
            // create_folder_dialog is bound with RenameDialogBinding.
            return new RenameDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_folder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVEVERSION11: {
          if ("layout/dialog_move_version_11_0".equals(tag)) {
            // dialog_move_version_11 is bound with PermissionDialogBinding.
            return new PermissionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_move_version_11 is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITDIALOG: {
          if ("layout/exit_dialog_0".equals(tag)) {
            // exit_dialog is bound with ThankYouDialogBinding.
            return new ThankYouDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUCKETLIST: {
          if ("layout/fragment_bucket_list_0".equals(tag)) {
            // fragment_bucket_list is bound with ActivityMultiSelectBinding.
            return new ActivityMultiSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bucket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGELIST: {
          if ("layout/fragment_image_list_0".equals(tag)) {
            // fragment_image_list is bound with ActivityGalleryBinding.
            return new ActivityGalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDETAILDIALOG: {
          if ("layout/image_detail_dialog_0".equals(tag)) {
            return new ImageDetailDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORAGEHEADER: {
          if ("layout/item_storage_header_0".equals(tag)) {
            return new ItemStorageHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_storage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEDILAOG: {
          if ("layout/rate_dilaog_0".equals(tag)) {
            return new RateDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rate_dilaog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because every known id either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for ids in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method returns null or throws; it never builds a binding.
    return null;
  }
}
