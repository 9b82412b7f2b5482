/*
 * Turns Android data binding requests into the binding classes generated for this app's 21
 * layouts. Three static tables drive it: INTERNAL_LAYOUT_ID_LOOKUP maps an R.layout id to a local
 * number from 1 to 21, LayoutIdLookup maps a root-view tag string back to its R.layout id, and
 * BrIdLookup maps binding variable ids to their names. getDataBinder first translates the layout
 * id, then compares the view's tag with the expected string before it constructs the matching
 * BindingImpl. collectDependencies returns the mappers of four other packages next to this one.
 * The tables are filled once at class load and only read afterwards.
 */
package com.seldelix.new_tool_102;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.ActivityAdmAudioBindingImpl;
import com.seldelix.new_tool_102.databinding.ActivityAdmImageBindingImpl;
import com.seldelix.new_tool_102.databinding.ActivityAllFileBindingImpl;
import com.seldelix.new_tool_102.databinding.ActivityDocumentPreviewBindingImpl;
import com.seldelix.new_tool_102.databinding.ActivityFileListBindingImpl;
import com.seldelix.new_tool_102.databinding.ActivityLauncherBindingImpl;
import com.seldelix.new_tool_102.databinding.ActivityMainBindingImpl;
import com.seldelix.new_tool_102.databinding.ActivityZipMakeBindingImpl;
import com.seldelix.new_tool_102.databinding.DialogDeleteFileBindingImpl;
import com.seldelix.new_tool_102.databinding.DialogInputpasswordBindingImpl;
import com.seldelix.new_tool_102.databinding.DialogRenameBindingImpl;
import com.seldelix.new_tool_102.databinding.FraMain01BindingImpl;
import com.seldelix.new_tool_102.databinding.FraMain02BindingImpl;
import com.seldelix.new_tool_102.databinding.FraMain03BindingImpl;
import com.seldelix.new_tool_102.databinding.FraMainMyBindingImpl;
import com.seldelix.new_tool_102.databinding.IncludeTitlebarFilenameBindingImpl;
import com.seldelix.new_tool_102.databinding.ItemFileBindingImpl;
import com.seldelix.new_tool_102.databinding.ItemFileSimpleBindingImpl;
import com.seldelix.new_tool_102.databinding.LayoutTitleBindingImpl;
import com.seldelix.new_tool_102.databinding.PopupwindowFilterBindingImpl;
import com.seldelix.new_tool_102.databinding.PopupwindowSortBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance reads the same static tables and separate instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a key it does not hold, so a result of 0 means the layout
     * is not registered here; that is why the local numbers below start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);
    /**
     * The local numbers 1 to 21 are the case labels in getDataBinder, so each must stay positive
     * and unique. A new layout needs a number here, an entry in the static block, a LayoutIdLookup
     * key and a case.
     */
    private static final int LAYOUT_ACTIVITYADMAUDIO = 1;
    private static final int LAYOUT_ACTIVITYADMIMAGE = 2;
    private static final int LAYOUT_ACTIVITYALLFILE = 3;
    private static final int LAYOUT_ACTIVITYDOCUMENTPREVIEW = 4;
    private static final int LAYOUT_ACTIVITYFILELIST = 5;
    private static final int LAYOUT_ACTIVITYLAUNCHER = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYZIPMAKE = 8;
    private static final int LAYOUT_DIALOGDELETEFILE = 9;
    private static final int LAYOUT_DIALOGINPUTPASSWORD = 10;
    private static final int LAYOUT_DIALOGRENAME = 11;
    private static final int LAYOUT_FRAMAIN01 = 12;
    private static final int LAYOUT_FRAMAIN02 = 13;
    private static final int LAYOUT_FRAMAIN03 = 14;
    private static final int LAYOUT_FRAMAINMY = 15;
    private static final int LAYOUT_INCLUDETITLEBARFILENAME = 16;
    private static final int LAYOUT_ITEMFILE = 17;
    private static final int LAYOUT_ITEMFILESIMPLE = 18;
    private static final int LAYOUT_LAYOUTTITLE = 19;
    private static final int LAYOUT_POPUPWINDOWFILTER = 20;
    private static final int LAYOUT_POPUPWINDOWSORT = 21;

    /**
     * Nested holder class, so the JVM builds brNames only when convertBrIdToString first touches
     * it, not when the mapper itself is loaded.
     */
    private static class BrIdLookup {
        /**
         * The capacity of 9 equals the number of entries added below, which use ids 0 through 8.
         */
        static final SparseArray<String> brNames = new SparseArray<>(9);

        static {
            // Keys are binding variable ids and values are their names. Lookups by name are
            // case-sensitive, so the three listener spellings below are three separate variables.
            brNames.put(1, "OnClickListener");
            // Id 0 is added after id 1, which is fine because SparseArray keeps its keys sorted
            // whatever the insertion order.
            brNames.put(0, "_all");
            brNames.put(2, "file");
            brNames.put(3, "fileName");
            brNames.put(4, "onCLickListener");
            brNames.put(5, "onClickListener");
            brNames.put(6, "titleRight");
            brNames.put(7, "titleStr");
            brNames.put(8, "totalCacheSize");
        }
    }

    /**
     * Holder for the tag-to-layout table, built on the first getLayoutId call. Each key is
     * "layout/" plus the layout file name plus the "_0" suffix, the same string the matching case
     * in getDataBinder checks.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(21);

        static {
            // Each tag here must match the literal compared in getDataBinder character for
            // character, otherwise getLayoutId and getDataBinder would disagree about the same
            // layout.
            layoutIds.put("layout/activity_adm_audio_0", R.layout.activity_adm_audio);
            layoutIds.put("layout/activity_adm_image_0", R.layout.activity_adm_image);
            layoutIds.put("layout/activity_all_file_0", R.layout.activity_all_file);
            layoutIds.put("layout/activity_document_preview_0", R.layout.activity_document_preview);
            layoutIds.put("layout/activity_file_list_0", R.layout.activity_file_list);
            layoutIds.put("layout/activity_launcher_0", R.layout.activity_launcher);
            layoutIds.put("layout/activity_main_0", R.layout.activity_main);
            layoutIds.put("layout/activity_zip_make_0", R.layout.activity_zip_make);
            layoutIds.put("layout/dialog_delete_file_0", R.layout.dialog_delete_file);
            layoutIds.put("layout/dialog_inputpassword_0", R.layout.dialog_inputpassword);
            layoutIds.put("layout/dialog_rename_0", R.layout.dialog_rename);
            layoutIds.put("layout/fra_main_01_0", R.layout.fra_main_01);
            layoutIds.put("layout/fra_main_02_0", R.layout.fra_main_02);
            layoutIds.put("layout/fra_main_03_0", R.layout.fra_main_03);
            layoutIds.put("layout/fra_main_my_0", R.layout.fra_main_my);
            layoutIds.put("layout/include_titlebar_filename_0", R.layout.include_titlebar_filename);
            layoutIds.put("layout/item_file_0", R.layout.item_file);
            layoutIds.put("layout/item_file_simple_0", R.layout.item_file_simple);
            layoutIds.put("layout/layout_title_0", R.layout.layout_title);
            layoutIds.put("layout/popupwindow_filter_0", R.layout.popupwindow_filter);
            layoutIds.put("layout/popupwindow_sort_0", R.layout.popupwindow_sort);
        }
    }

    static {
        // Maps every R.layout id to its local number. A layout missing from this block makes
        // getDataBinder return null for it, even though it has a case in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adm_audio, LAYOUT_ACTIVITYADMAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adm_image, LAYOUT_ACTIVITYADMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_file, LAYOUT_ACTIVITYALLFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_preview, LAYOUT_ACTIVITYDOCUMENTPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_make, LAYOUT_ACTIVITYZIPMAKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_file, LAYOUT_DIALOGDELETEFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inputpassword, LAYOUT_DIALOGINPUTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_titlebar_filename, LAYOUT_INCLUDETITLEBARFILENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_simple, LAYOUT_ITEMFILESIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_filter, LAYOUT_POPUPWINDOWFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_sort, LAYOUT_POPUPWINDOWSORT);
    }

    /**
     * Each call builds a new list holding four new mapper instances, so the caller owns the result
     * and nothing is cached between calls.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.killua.ui.DataBinderMapperImpl());
        result.add(new com.vbft.filetransmission_file5.DataBinderMapperImpl());
        result.add(new com.viterbi.common.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an id outside 0 to 8, so localId 9, for example, returns
        // null rather than throwing.
        return BrIdLookup.brNames.get(localId);
    }

    /**
     * Example: layoutId R.layout.item_file maps to 17, and a view tagged "layout/item_file_0"
     * yields a new ItemFileBindingImpl. An unknown layout id returns null, a known id with an
     * untagged view throws RuntimeException, and a known id with any other tag throws
     * IllegalArgumentException.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the id is absent from the table, so control skips straight to return null
        // without reading the tag.
        if (localizedLayoutId > 0) {
            // The root of a layout compiled for data binding carries a tag of the form
            // "layout/<name>_0", which is what each case below expects.
            Object tag = view.getTag();
            if (tag != null) {
                // Every local number from 1 to 21 has a case, and each case either returns or
                // throws, so control falls out of this switch only for a number that has no case.
                switch (localizedLayoutId) {
                    case LAYOUT_ACTIVITYADMAUDIO /* 1 */:
                        // Calling equals on the literal lets a tag of another type, such as an
                        // Integer, simply fail the test instead of raising ClassCastException.
                        if ("layout/activity_adm_audio_0".equals(tag)) {
                            return new ActivityAdmAudioBindingImpl(bindingComponent, view);
                        }
                        // A mismatch means the view came from a different layout than the one
                        // layoutId names, so it is reported here instead of being bound as the
                        // wrong class.
                        throw new IllegalArgumentException("The tag for activity_adm_audio is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYADMIMAGE /* 2 */:
                        if ("layout/activity_adm_image_0".equals(tag)) {
                            return new ActivityAdmImageBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_adm_image is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYALLFILE /* 3 */:
                        if ("layout/activity_all_file_0".equals(tag)) {
                            return new ActivityAllFileBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_all_file is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYDOCUMENTPREVIEW /* 4 */:
                        if ("layout/activity_document_preview_0".equals(tag)) {
                            return new ActivityDocumentPreviewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_document_preview is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYFILELIST /* 5 */:
                        if ("layout/activity_file_list_0".equals(tag)) {
                            return new ActivityFileListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYLAUNCHER /* 6 */:
                        if ("layout/activity_launcher_0".equals(tag)) {
                            return new ActivityLauncherBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYMAIN /* 7 */:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYZIPMAKE /* 8 */:
                        if ("layout/activity_zip_make_0".equals(tag)) {
                            return new ActivityZipMakeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_zip_make is invalid. Received: " + tag);
                    case LAYOUT_DIALOGDELETEFILE /* 9 */:
                        if ("layout/dialog_delete_file_0".equals(tag)) {
                            return new DialogDeleteFileBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_delete_file is invalid. Received: " + tag);
                    case LAYOUT_DIALOGINPUTPASSWORD /* 10 */:
                        if ("layout/dialog_inputpassword_0".equals(tag)) {
                            return new DialogInputpasswordBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_inputpassword is invalid. Received: " + tag);
                    case LAYOUT_DIALOGRENAME /* 11 */:
                        if ("layout/dialog_rename_0".equals(tag)) {
                            return new DialogRenameBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
                    case LAYOUT_FRAMAIN01 /* 12 */:
                        if ("layout/fra_main_01_0".equals(tag)) {
                            return new FraMain01BindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
                    case LAYOUT_FRAMAIN02 /* 13 */:
                        if ("layout/fra_main_02_0".equals(tag)) {
                            return new FraMain02BindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
                    case LAYOUT_FRAMAIN03 /* 14 */:
                        if ("layout/fra_main_03_0".equals(tag)) {
                            return new FraMain03BindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
                    case LAYOUT_FRAMAINMY /* 15 */:
                        if ("layout/fra_main_my_0".equals(tag)) {
                            return new FraMainMyBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                    case LAYOUT_INCLUDETITLEBARFILENAME /* 16 */:
                        if ("layout/include_titlebar_filename_0".equals(tag)) {
                            return new IncludeTitlebarFilenameBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for include_titlebar_filename is invalid. Received: " + tag);
                    case LAYOUT_ITEMFILE /* 17 */:
                        if ("layout/item_file_0".equals(tag)) {
                            return new ItemFileBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
                    case LAYOUT_ITEMFILESIMPLE /* 18 */:
                        if ("layout/item_file_simple_0".equals(tag)) {
                            return new ItemFileSimpleBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_file_simple is invalid. Received: " + tag);
                    case LAYOUT_LAYOUTTITLE /* 19 */:
                        if ("layout/layout_title_0".equals(tag)) {
                            return new LayoutTitleBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
                    case LAYOUT_POPUPWINDOWFILTER /* 20 */:
                        if ("layout/popupwindow_filter_0".equals(tag)) {
                            return new PopupwindowFilterBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for popupwindow_filter is invalid. Received: " + tag);
                    case LAYOUT_POPUPWINDOWSORT /* 21 */:
                        if ("layout/popupwindow_sort_0".equals(tag)) {
                            return new PopupwindowSortBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for popupwindow_sort is invalid. Received: " + tag);
                }
            } else {
                // A known layout whose view has no tag cannot be checked, so this case is an error
                // rather than a plain "not registered here".
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Example: "layout/item_file_0" returns R.layout.item_file. A null tag or any tag not in the
     * table returns 0, the same "unknown" value that INTERNAL_LAYOUT_ID_LOOKUP gives.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null check runs first and short-circuits the map lookup. tmpVal is assigned inside
        // the condition and is unboxed only once it is known to be non-null.
        if (tag == null || (tmpVal = LayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Multi-view variant. For this module it never returns a binding: it either returns null or
     * throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null when views is null or empty, when layoutId is not in the table, or when the
        // first view has a tag. Only views[0] is inspected. Example: R.layout.item_file with a
        // tagged views[0] returns null, and the same call with an untagged views[0] reaches the
        // throw.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
