/*
 * Shows four side-by-side columns for province, city, county and street, each listing the names
 * under the entry chosen above it. Four indices are the only selection state, and each sublist is
 * derived from the province list through them on every call. Choosing at one level resets every
 * lower index to zero and refills the lower columns. Wheel listeners hear each change, and submit
 * passes the four selected entities; a level whose list is empty yields null.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.entity.Street;

/**
 * 省市区街道四级联动选择器
 *
 */
public class AddressPicker extends BasePicker {
    /**
     * A null list given to the constructor becomes an empty one.
     */
    private final ArrayList<Province> provinces;
    /**
     * Each index is read against the sublist picked by the indices above it; an index out of range
     * yields null, not an exception.
     */
    private int provinceIndex, cityIndex, countyIndex, streetIndex;
    private Column provinceColumn, cityColumn, countyColumn, streetColumn;
    private OnWheelListener onWheelListener;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    /**
     * 按名称选中，找不到的一级选第一项
     */
    public void setSelectedItem(String province, String city, String county, String street) {
        // The order matters: each lookup uses the index just set for the level above. For example,
        // the city is searched only among the cities of the province found first. A name that is
        // missing or null gives 0. Call this before show, because the columns read these indices
        // only when they are built.
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(getCities(), city);
        countyIndex = indexOf(getCounties(), county);
        streetIndex = indexOf(getStreets(), street);
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    private Province getSelectedProvince() {
        return get(provinces, provinceIndex);
    }

    private City getSelectedCity() {
        return get(getCities(), cityIndex);
    }

    private County getSelectedCounty() {
        return get(getCounties(), countyIndex);
    }

    private Street getSelectedStreet() {
        return get(getStreets(), streetIndex);
    }

    /**
     * An empty list when no province is selected, so the lower levels also become empty instead of
     * failing.
     */
    private List<City> getCities() {
        Province province = getSelectedProvince();
        return province == null ? new ArrayList<City>() : province.getCities();
    }

    private List<County> getCounties() {
        City city = getSelectedCity();
        return city == null ? new ArrayList<County>() : city.getCounties();
    }

    private List<Street> getStreets() {
        County county = getSelectedCounty();
        return county == null ? new ArrayList<Street>() : county.getStreets();
    }

    /**
     * Returns null for a null list or an index outside 0..size-1; for example, index 3 of a
     * two-item list gives null.
     */
    private static <T> T get(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Finds an exact name match. A miss returns 0, not -1, so the first entry gets selected; on an
     * empty list get then turns that 0 into null.
     */
    private static int indexOf(List<? extends Area> list, String name) {
        for (int i = 0; list != null && name != null && i < list.size(); i++) {
            if (name.equals(list.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Labels in list order, so a column position equals the index into the same list.
     */
    private static List<String> names(List<? extends Area> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (Area area : list) {
                names.add(area.getName());
            }
        }
        return names;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // A new province invalidates the city, county and street, so all three reset to 0 before
        // the lower columns are refilled.
        provinceColumn = makeColumn(new OnColumnSelectedListener() {
            @Override
            public void onSelected(int index) {
                provinceIndex = index;
                cityIndex = countyIndex = streetIndex = 0;
                refreshColumns(false);
                if (onWheelListener != null) {
                    onWheelListener.onProvinceWheeled(index, getSelectedProvince());
                }
                notifyWheeled();
            }
        });
        cityColumn = makeColumn(new OnColumnSelectedListener() {
            @Override
            public void onSelected(int index) {
                cityIndex = index;
                countyIndex = streetIndex = 0;
                refreshColumns(false);
                if (onWheelListener != null) {
                    onWheelListener.onCityWheeled(index, getSelectedCity());
                }
                notifyWheeled();
            }
        });
        countyColumn = makeColumn(new OnColumnSelectedListener() {
            @Override
            public void onSelected(int index) {
                countyIndex = index;
                streetIndex = 0;
                refreshColumns(false);
                if (onWheelListener != null) {
                    onWheelListener.onCountyWheeled(index, getSelectedCounty());
                }
                notifyWheeled();
            }
        });
        // The street is the last level, so nothing below it needs refreshing.
        streetColumn = makeColumn(new OnColumnSelectedListener() {
            @Override
            public void onSelected(int index) {
                streetIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onStreetWheeled(index, getSelectedStreet());
                }
                notifyWheeled();
            }
        });
        // Zero width with equal weight splits the row into four equal columns.
        for (Column column : new Column[]{provinceColumn, cityColumn, countyColumn, streetColumn}) {
            layout.addView(column.getView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The first fill includes the province column, which makes any selection from
        // setSelectedItem visible.
        refreshColumns(true);
        return layout;
    }

    /**
     * 下级列跟着上级选中项变化
     */
    private void refreshColumns(boolean withProvince) {
        // The column handlers pass false, because the province names do not depend on the
        // selection; only the lower three lists do.
        if (withProvince) {
            provinceColumn.setItems(names(provinces), provinceIndex);
        }
        cityColumn.setItems(names(getCities()), cityIndex);
        countyColumn.setItems(names(getCounties()), countyIndex);
        streetColumn.setItems(names(getStreets()), streetIndex);
    }

    /**
     * Runs after the level-specific callback and reports the whole selection.
     */
    private void notifyWheeled() {
        if (onWheelListener != null) {
            onWheelListener.onWheeled(provinceIndex, getSelectedProvince(), cityIndex, getSelectedCity(),
                    countyIndex, getSelectedCounty(), streetIndex, getSelectedStreet());
        }
    }

    /**
     * Runs after the default header's confirm button has dismissed the dialog.
     */
    @Override
    protected void onSubmit() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(getSelectedProvince(), getSelectedCity(), getSelectedCounty(), getSelectedStreet());
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county, Street street);
    }

    public interface OnWheelListener {
        void onProvinceWheeled(int index, Province province);

        void onCityWheeled(int index, City city);

        void onCountyWheeled(int index, County county);

        void onStreetWheeled(int index, Street street);

        void onWheeled(int provinceIndex, Province province, int cityIndex, City city, int countyIndex, County county, int streetIndex, Street street);
    }
}
