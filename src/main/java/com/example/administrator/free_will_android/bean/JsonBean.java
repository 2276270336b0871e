/*
 * One province from the city data, used as an item in a picker. getPickerViewText supplies the
 * province name for this item, and its cities and each city's area names are reached through
 * getCityList and getArea.
 */
package com.example.administrator.free_will_android.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * assets/city.json 的一个省份：省名、其下城市，每个城市带区县列表。
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
