/*
 * Resolves Android data binding classes for this package's layouts. Given an inflated root view
 * and its R.layout id, getDataBinder turns the id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names that same layout, and constructs the
 * matching generated binding. getLayoutId goes the other way, turning a tag string such as
 * "layout/activity_splash_0" into its R.layout id, and convertBrIdToString turns a numeric binding
 * variable id into its name. The three lookup tables are filled in static initializers and are
 * only read afterwards. collectDependencies returns two further mapper instances from other
 * packages.
 */
package com.priritro.zsgj;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.priritro.zsgj.databinding.ActivityBusStationLineBindingImpl;
import com.priritro.zsgj.databinding.ActivityFavListBindingImpl;
import com.priritro.zsgj.databinding.ActivityRealBusErrorBindingImpl;
import com.priritro.zsgj.databinding.ActivityRealDisplayBindingImpl;
import com.priritro.zsgj.databinding.ActivityRealDisplayCopyBindingImpl;
import com.priritro.zsgj.databinding.ActivityRealDisplayMapBindingImpl;
import com.priritro.zsgj.databinding.ActivityRealStationErrorBindingImpl;
import com.priritro.zsgj.databinding.ActivityReportBusErrorBindingImpl;
import com.priritro.zsgj.databinding.ActivitySearchStationBindingImpl;
import com.priritro.zsgj.databinding.ActivitySplashBindingImpl;
import com.priritro.zsgj.databinding.ActivityStationSearchDetailBindingImpl;
import com.priritro.zsgj.databinding.BaseActivitySearchBindingImpl;
import com.priritro.zsgj.databinding.BusActivityMainBindingImpl;
import com.priritro.zsgj.databinding.BusActivityTransitRouteResultBindingImpl;
import com.priritro.zsgj.databinding.BusBaseActivitySearchBindingImpl;
import com.priritro.zsgj.databinding.BusFragmentRealBindingImpl;
import com.priritro.zsgj.databinding.BusFragmentSettingBindingImpl;
import com.priritro.zsgj.databinding.BusFragmentStationBindingImpl;
import com.priritro.zsgj.databinding.BusFragmentTransferBindingImpl;
import com.priritro.zsgj.databinding.FavItemListRealBindingImpl;
import com.priritro.zsgj.databinding.FragmentWeatherBindingImpl;
import com.priritro.zsgj.databinding.FragmentWeatherCopyBindingImpl;
import com.priritro.zsgj.databinding.ItemListRealBindingImpl;
import com.priritro.zsgj.databinding.ItemRealDisplayBindingImpl;
import com.priritro.zsgj.databinding.ItemRealDisplayCopyBindingImpl;
import com.priritro.zsgj.databinding.ItemSingleTextBindingImpl;
import com.priritro.zsgj.databinding.ItemStationFragmentBindingImpl;
import com.priritro.zsgj.databinding.ItemStationFragmentLineItemBindingImpl;
import com.priritro.zsgj.databinding.ItemStationFragmentLineItemCopyBindingImpl;
import com.priritro.zsgj.databinding.ItemStationSearchBindingImpl;
import com.priritro.zsgj.databinding.ItemStationSearchPoiBindingImpl;
import com.priritro.zsgj.databinding.ItemStationSearchStationBindingImpl;
import com.priritro.zsgj.databinding.LayoutTransitRouteDetailItemNewBindingImpl;
import com.priritro.zsgj.databinding.LayoutTransitRouteItemBindingImpl;
import com.priritro.zsgj.databinding.NewItemStationFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here is a lookup over static tables, and the class has no instance fields, so any
 * number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 35, assigned in alphabetical order of the layout file
   * names. Zero is left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBUSSTATIONLINE = 1;

  private static final int LAYOUT_ACTIVITYFAVLIST = 2;

  private static final int LAYOUT_ACTIVITYREALBUSERROR = 3;

  private static final int LAYOUT_ACTIVITYREALDISPLAY = 4;

  private static final int LAYOUT_ACTIVITYREALDISPLAYCOPY = 5;

  private static final int LAYOUT_ACTIVITYREALDISPLAYMAP = 6;

  private static final int LAYOUT_ACTIVITYREALSTATIONERROR = 7;

  private static final int LAYOUT_ACTIVITYREPORTBUSERROR = 8;

  private static final int LAYOUT_ACTIVITYSEARCHSTATION = 9;

  /**
   * Worked case: R.layout.activity_splash maps to 10, and case 10 in getDataBinder accepts only
   * the tag "layout/activity_splash_0".
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYSTATIONSEARCHDETAIL = 11;

  private static final int LAYOUT_BASEACTIVITYSEARCH = 12;

  private static final int LAYOUT_BUSACTIVITYMAIN = 13;

  private static final int LAYOUT_BUSACTIVITYTRANSITROUTERESULT = 14;

  private static final int LAYOUT_BUSBASEACTIVITYSEARCH = 15;

  private static final int LAYOUT_BUSFRAGMENTREAL = 16;

  private static final int LAYOUT_BUSFRAGMENTSETTING = 17;

  private static final int LAYOUT_BUSFRAGMENTSTATION = 18;

  private static final int LAYOUT_BUSFRAGMENTTRANSFER = 19;

  private static final int LAYOUT_FAVITEMLISTREAL = 20;

  private static final int LAYOUT_FRAGMENTWEATHER = 21;

  private static final int LAYOUT_FRAGMENTWEATHERCOPY = 22;

  private static final int LAYOUT_ITEMLISTREAL = 23;

  private static final int LAYOUT_ITEMREALDISPLAY = 24;

  private static final int LAYOUT_ITEMREALDISPLAYCOPY = 25;

  private static final int LAYOUT_ITEMSINGLETEXT = 26;

  private static final int LAYOUT_ITEMSTATIONFRAGMENT = 27;

  private static final int LAYOUT_ITEMSTATIONFRAGMENTLINEITEM = 28;

  private static final int LAYOUT_ITEMSTATIONFRAGMENTLINEITEMCOPY = 29;

  private static final int LAYOUT_ITEMSTATIONSEARCH = 30;

  private static final int LAYOUT_ITEMSTATIONSEARCHPOI = 31;

  private static final int LAYOUT_ITEMSTATIONSEARCHSTATION = 32;

  private static final int LAYOUT_LAYOUTTRANSITROUTEDETAILITEMNEW = 33;

  private static final int LAYOUT_LAYOUTTRANSITROUTEITEM = 34;

  /**
   * 35 is the highest local number and also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag map in InnerLayoutIdLookup, one slot per layout.
   */
  private static final int LAYOUT_NEWITEMSTATIONFRAGMENT = 35;

  // Maps R.layout ids to the local layout numbers used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each of the 35 layouts is registered once in this block. A layout left out here would get
    // local number 0 from the lookup, so getDataBinder would return null for it even though a case
    // and a binding class exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_station_line, LAYOUT_ACTIVITYBUSSTATIONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fav_list, LAYOUT_ACTIVITYFAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_bus_error, LAYOUT_ACTIVITYREALBUSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_display, LAYOUT_ACTIVITYREALDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_display_copy, LAYOUT_ACTIVITYREALDISPLAYCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_display_map, LAYOUT_ACTIVITYREALDISPLAYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_station_error, LAYOUT_ACTIVITYREALSTATIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_bus_error, LAYOUT_ACTIVITYREPORTBUSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_station, LAYOUT_ACTIVITYSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_search_detail, LAYOUT_ACTIVITYSTATIONSEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity_search, LAYOUT_BASEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_activity_main, LAYOUT_BUSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_activity_transit_route_result, LAYOUT_BUSACTIVITYTRANSITROUTERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_base_activity_search, LAYOUT_BUSBASEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_fragment_real, LAYOUT_BUSFRAGMENTREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_fragment_setting, LAYOUT_BUSFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_fragment_station, LAYOUT_BUSFRAGMENTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bus_fragment_transfer, LAYOUT_BUSFRAGMENTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fav_item_list_real, LAYOUT_FAVITEMLISTREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_copy, LAYOUT_FRAGMENTWEATHERCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_real, LAYOUT_ITEMLISTREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_real_display, LAYOUT_ITEMREALDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_real_display_copy, LAYOUT_ITEMREALDISPLAYCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_text, LAYOUT_ITEMSINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_fragment, LAYOUT_ITEMSTATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_fragment_line_item, LAYOUT_ITEMSTATIONFRAGMENTLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_fragment_line_item_copy, LAYOUT_ITEMSTATIONFRAGMENTLINEITEMCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_search, LAYOUT_ITEMSTATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_search_poi, LAYOUT_ITEMSTATIONSEARCHPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_search_station, LAYOUT_ITEMSTATIONSEARCHSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transit_route_detail_item_new, LAYOUT_LAYOUTTRANSITROUTEDETAILITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transit_route_item, LAYOUT_LAYOUTTRANSITROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_station_fragment, LAYOUT_NEWITEMSTATIONFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. An unregistered layout id gives null. A registered
   * id with no tag throws RuntimeException. A tag that is not the exact expected string throws
   * IllegalArgumentException quoting the received tag. Otherwise a new binding is constructed on
   * the given view and component. Example: R.layout.activity_splash gives local 10, the tag
   * "layout/activity_splash_0" matches, and an ActivitySplashBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not a key, so any layout id not registered
    // above skips the block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unregistered layouts may be
      // untagged without an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a fixed string literal, so a non-String tag, or a tag naming
      // another layout, never matches and ends in that case's IllegalArgumentException. No case
      // falls through, because every branch either returns or throws.
      switch(localizedLayoutId) {
        // All cases share one shape: the expected tag is "layout/" plus the layout file name plus
        // "_0". These are the same strings InnerLayoutIdLookup uses as keys.
        case  LAYOUT_ACTIVITYBUSSTATIONLINE: {
          if("layout/activity_bus_station_line_0".equals(tag)) {
            return new ActivityBusStationLineBindingImpl(component, view);
          }
          // For instance, a view tagged "layout/activity_fav_list_0" passed with
          // R.layout.activity_bus_station_line fails the test above and throws, and the message
          // names activity_bus_station_line.
          throw new IllegalArgumentException("The tag for activity_bus_station_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVLIST: {
          if("layout/activity_fav_list_0".equals(tag)) {
            return new ActivityFavListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fav_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALBUSERROR: {
          if("layout/activity_real_bus_error_0".equals(tag)) {
            return new ActivityRealBusErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_bus_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALDISPLAY: {
          if("layout/activity_real_display_0".equals(tag)) {
            return new ActivityRealDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALDISPLAYCOPY: {
          if("layout/activity_real_display_copy_0".equals(tag)) {
            return new ActivityRealDisplayCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_display_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALDISPLAYMAP: {
          if("layout/activity_real_display_map_0".equals(tag)) {
            return new ActivityRealDisplayMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_display_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALSTATIONERROR: {
          if("layout/activity_real_station_error_0".equals(tag)) {
            return new ActivityRealStationErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_station_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTBUSERROR: {
          if("layout/activity_report_bus_error_0".equals(tag)) {
            return new ActivityReportBusErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_bus_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTATION: {
          if("layout/activity_search_station_0".equals(tag)) {
            return new ActivitySearchStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONSEARCHDETAIL: {
          if("layout/activity_station_search_detail_0".equals(tag)) {
            return new ActivityStationSearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_search_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEACTIVITYSEARCH: {
          if("layout/base_activity_search_0".equals(tag)) {
            return new BaseActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSACTIVITYMAIN: {
          if("layout/bus_activity_main_0".equals(tag)) {
            return new BusActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSACTIVITYTRANSITROUTERESULT: {
          if("layout/bus_activity_transit_route_result_0".equals(tag)) {
            return new BusActivityTransitRouteResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_activity_transit_route_result is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSBASEACTIVITYSEARCH: {
          if("layout/bus_base_activity_search_0".equals(tag)) {
            return new BusBaseActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_base_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSFRAGMENTREAL: {
          if("layout/bus_fragment_real_0".equals(tag)) {
            return new BusFragmentRealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_fragment_real is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSFRAGMENTSETTING: {
          if("layout/bus_fragment_setting_0".equals(tag)) {
            return new BusFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSFRAGMENTSTATION: {
          if("layout/bus_fragment_station_0".equals(tag)) {
            return new BusFragmentStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_fragment_station is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSFRAGMENTTRANSFER: {
          if("layout/bus_fragment_transfer_0".equals(tag)) {
            return new BusFragmentTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bus_fragment_transfer is invalid. Received: " + tag);
        }
        // Item layouts such as this one go through the same tag check as activity layouts; local
        // number 20 is reached only from R.layout.fav_item_list_real.
        case  LAYOUT_FAVITEMLISTREAL: {
          if("layout/fav_item_list_real_0".equals(tag)) {
            return new FavItemListRealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fav_item_list_real is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERCOPY: {
          if("layout/fragment_weather_copy_0".equals(tag)) {
            return new FragmentWeatherCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTREAL: {
          if("layout/item_list_real_0".equals(tag)) {
            return new ItemListRealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_real is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREALDISPLAY: {
          if("layout/item_real_display_0".equals(tag)) {
            return new ItemRealDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_real_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREALDISPLAYCOPY: {
          if("layout/item_real_display_copy_0".equals(tag)) {
            return new ItemRealDisplayCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_real_display_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLETEXT: {
          if("layout/item_single_text_0".equals(tag)) {
            return new ItemSingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONFRAGMENT: {
          if("layout/item_station_fragment_0".equals(tag)) {
            return new ItemStationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONFRAGMENTLINEITEM: {
          if("layout/item_station_fragment_line_item_0".equals(tag)) {
            return new ItemStationFragmentLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_fragment_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONFRAGMENTLINEITEMCOPY: {
          if("layout/item_station_fragment_line_item_copy_0".equals(tag)) {
            return new ItemStationFragmentLineItemCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_fragment_line_item_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONSEARCH: {
          if("layout/item_station_search_0".equals(tag)) {
            return new ItemStationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONSEARCHPOI: {
          if("layout/item_station_search_poi_0".equals(tag)) {
            return new ItemStationSearchPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_search_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONSEARCHSTATION: {
          if("layout/item_station_search_station_0".equals(tag)) {
            return new ItemStationSearchStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_search_station is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSITROUTEDETAILITEMNEW: {
          if("layout/layout_transit_route_detail_item_new_0".equals(tag)) {
            return new LayoutTransitRouteDetailItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transit_route_detail_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSITROUTEITEM: {
          if("layout/layout_transit_route_item_0".equals(tag)) {
            return new LayoutTransitRouteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transit_route_item is invalid. Received: " + tag);
        }
        // Holds the highest local number. Adding a layout needs four pieces that agree on one tag
        // string: a new constant, a put in the static block, a case here and an entry in
        // InnerLayoutIdLookup.
        case  LAYOUT_NEWITEMSTATIONFRAGMENT: {
          if("layout/new_item_station_fragment_0".equals(tag)) {
            return new NewItemStationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_station_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local number, since for every registered number from 1 to
    // 35 the switch returns or throws.
    return null;
  }

  /**
   * Handles layouts with several root views. Every path ends in null or in the missing-tag
   * exception: null or empty input returns null, a registered layout whose first view has no tag
   * throws, and everything else returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before any lookup, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Raises the same RuntimeException as the single-view method, before the final null return
        // is reached.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here binds multiple root views.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id and returns 0 for a null or unregistered tag.
   * Example: "layout/bus_fragment_real_0" yields R.layout.bus_fragment_real, which getDataBinder
   * then maps to local number 16.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers cannot tell the two apart from the
    // result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids the NullPointerException that unboxing a missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. SparseArray.get returns null for any id outside 0
   * to 27, and that null is passed straight to the caller. Example: 7 gives "weather".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call with two new mapper instances in a fixed order: the library
   * base adapters mapper first, then the one from txkj.support. Nothing is cached, so repeated
   * calls return distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new txkj.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a static nested class, its static block
   * runs on the first use of sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The constructor argument is only an initial size. The block below stores 28 entries, ids 0
     * through 27, each with a distinct name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Ids are dense from 0 with no gaps, so every int from 0 to 27 resolves and any other int
      // returns null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "container");
      sKeys.put(2, "date");
      sKeys.put(3, "realDescriptionTime");
      sKeys.put(4, "lineStationMap");
      sKeys.put(5, "realDescription");
      sKeys.put(6, "busLine");
      sKeys.put(7, "weather");
      sKeys.put(8, "busErrorHandler");
      sKeys.put(9, "isBus1");
      sKeys.put(10, "isRealDescriptionTime3");
      sKeys.put(11, "isBus3");
      sKeys.put(12, "isBus2");
      sKeys.put(13, "bean");
      sKeys.put(14, "isRealDescriptionTime2");
      sKeys.put(15, "dataBean");
      sKeys.put(16, "adapter");
      sKeys.put(17, "realDescription2");
      sKeys.put(18, "realDescription3");
      sKeys.put(19, "isRealDescriptionTime");
      sKeys.put(20, "busStationLine");
      sKeys.put(21, "realDescriptionTime3");
      sKeys.put(22, "ads");
      sKeys.put(23, "stationBean");
      sKeys.put(24, "busLineStation");
      sKeys.put(25, "favList");
      sKeys.put(26, "eventHandler");
      sKeys.put(27, "realDescriptionTime2");
    }
  }

  /**
   * Holds the reverse of the checks in getDataBinder: tag string to R.layout id. It loads lazily,
   * on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exact, case-sensitive tag strings that need the full "layout/" prefix and "_0"
     * suffix, so "activity_splash" alone gives 0 from getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key here equals the string its layout's case in getDataBinder tests, and each value
      // is a key in INTERNAL_LAYOUT_ID_LOOKUP. Because both hold, a tag resolved here passes that
      // layout's check in getDataBinder.
      sKeys.put("layout/activity_bus_station_line_0", com.priritro.zsgj.R.layout.activity_bus_station_line);
      sKeys.put("layout/activity_fav_list_0", com.priritro.zsgj.R.layout.activity_fav_list);
      sKeys.put("layout/activity_real_bus_error_0", com.priritro.zsgj.R.layout.activity_real_bus_error);
      sKeys.put("layout/activity_real_display_0", com.priritro.zsgj.R.layout.activity_real_display);
      sKeys.put("layout/activity_real_display_copy_0", com.priritro.zsgj.R.layout.activity_real_display_copy);
      sKeys.put("layout/activity_real_display_map_0", com.priritro.zsgj.R.layout.activity_real_display_map);
      sKeys.put("layout/activity_real_station_error_0", com.priritro.zsgj.R.layout.activity_real_station_error);
      sKeys.put("layout/activity_report_bus_error_0", com.priritro.zsgj.R.layout.activity_report_bus_error);
      sKeys.put("layout/activity_search_station_0", com.priritro.zsgj.R.layout.activity_search_station);
      sKeys.put("layout/activity_splash_0", com.priritro.zsgj.R.layout.activity_splash);
      sKeys.put("layout/activity_station_search_detail_0", com.priritro.zsgj.R.layout.activity_station_search_detail);
      sKeys.put("layout/base_activity_search_0", com.priritro.zsgj.R.layout.base_activity_search);
      sKeys.put("layout/bus_activity_main_0", com.priritro.zsgj.R.layout.bus_activity_main);
      sKeys.put("layout/bus_activity_transit_route_result_0", com.priritro.zsgj.R.layout.bus_activity_transit_route_result);
      sKeys.put("layout/bus_base_activity_search_0", com.priritro.zsgj.R.layout.bus_base_activity_search);
      sKeys.put("layout/bus_fragment_real_0", com.priritro.zsgj.R.layout.bus_fragment_real);
      sKeys.put("layout/bus_fragment_setting_0", com.priritro.zsgj.R.layout.bus_fragment_setting);
      sKeys.put("layout/bus_fragment_station_0", com.priritro.zsgj.R.layout.bus_fragment_station);
      sKeys.put("layout/bus_fragment_transfer_0", com.priritro.zsgj.R.layout.bus_fragment_transfer);
      sKeys.put("layout/fav_item_list_real_0", com.priritro.zsgj.R.layout.fav_item_list_real);
      sKeys.put("layout/fragment_weather_0", com.priritro.zsgj.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_copy_0", com.priritro.zsgj.R.layout.fragment_weather_copy);
      sKeys.put("layout/item_list_real_0", com.priritro.zsgj.R.layout.item_list_real);
      sKeys.put("layout/item_real_display_0", com.priritro.zsgj.R.layout.item_real_display);
      sKeys.put("layout/item_real_display_copy_0", com.priritro.zsgj.R.layout.item_real_display_copy);
      sKeys.put("layout/item_single_text_0", com.priritro.zsgj.R.layout.item_single_text);
      sKeys.put("layout/item_station_fragment_0", com.priritro.zsgj.R.layout.item_station_fragment);
      sKeys.put("layout/item_station_fragment_line_item_0", com.priritro.zsgj.R.layout.item_station_fragment_line_item);
      sKeys.put("layout/item_station_fragment_line_item_copy_0", com.priritro.zsgj.R.layout.item_station_fragment_line_item_copy);
      sKeys.put("layout/item_station_search_0", com.priritro.zsgj.R.layout.item_station_search);
      sKeys.put("layout/item_station_search_poi_0", com.priritro.zsgj.R.layout.item_station_search_poi);
      sKeys.put("layout/item_station_search_station_0", com.priritro.zsgj.R.layout.item_station_search_station);
      sKeys.put("layout/layout_transit_route_detail_item_new_0", com.priritro.zsgj.R.layout.layout_transit_route_detail_item_new);
      sKeys.put("layout/layout_transit_route_item_0", com.priritro.zsgj.R.layout.layout_transit_route_item);
      // Last of the 35 entries, matching LAYOUT_NEWITEMSTATIONFRAGMENT. Each layout has exactly
      // one tag, and every tag ends in "_0".
      sKeys.put("layout/new_item_station_fragment_0", com.priritro.zsgj.R.layout.new_item_station_fragment);
    }
  }
}
