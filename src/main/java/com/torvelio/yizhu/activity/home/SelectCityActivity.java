package com.torvelio.yizhu.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.utils.LocationShareprefenceUtil;
import com.torvelio.yizhu.utils.StringUtil;

/**
 * des:选择城市
 * The city of the last location fix heads the list of cities. A choice is stored with
 * LocationShareprefenceUtil.setCity and the screen closes;
 * HomeFragment.onResume shows it and sends it as "city" with the hotel list request.
 */
public class SelectCityActivity extends BaseActivity {

    private LinearLayout mLocateLayout;
    private TextView mLocateCityTv;
    private ListView mCityLv;
    private String mLocateCity;

    @Override
    protected int setContentView() {
        return R.layout.act_select_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择城市");
        mLocateLayout = getView(R.id.locate);
        mLocateCityTv = getView(R.id.lng_city);
        mCityLv = getView(R.id.select_city_lv);

        final String[] cities = getResources().getStringArray(R.array.select_city_list);
        mCityLv.setAdapter(new ArrayAdapter<>(this, R.layout.item_select_city, R.id.select_city_item_tv, cities));
        mCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(cities[position]);
            }
        });
        mLocateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a located city there is nothing to choose here.
                if (StringUtil.isNotEmpty(mLocateCity)) {
                    selectCity(mLocateCity);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Every "市" is removed, as HomeFragment does when it stores a located city.
        AMapLocation location = new AMapLocationClient(this).getLastKnownLocation();
        mLocateCity = location == null ? "" : location.getCity().replace("市", "");
        mLocateCityTv.setText(StringUtil.isNotEmpty(mLocateCity) ? mLocateCity : "未定位");
    }

    private void selectCity(String city) {
        LocationShareprefenceUtil.setCity(city);
        finish();
    }
}
