// Stand-in for the lljjcoder CityPicker: a province / city (/ district) picker over a small table
// of its own, shown as plain single-choice AlertDialogs one after another, each opening on the
// Builder's default province and city. Tapping an item (or the confirm button, for the checked
// item) goes on. With onlyShowProvinceAndCity(true) the district step is skipped and the city's
// first district is reported. onSelected always gets province, city and district; cancel calls
// onCancel.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** Each row: the province, then "city:district,district,..." for each of its cities. */
    private static final String[][] TABLE = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区"},
            {"天津市", "天津市:和平区,河西区,南开区"},
            {"上海市", "上海市:黄浦区,徐汇区,浦东新区"},
            {"重庆市", "重庆市:渝中区,江北区,南岸区"},
            {"河北省", "石家庄市:长安区,桥西区", "保定市:竞秀区,莲池区"},
            {"江苏省", "南京市:玄武区,鼓楼区", "苏州市:姑苏区,吴中区"},
            {"浙江省", "杭州市:西湖区,上城区", "宁波市:海曙区,鄞州区"},
            {"山东省", "济南市:历下区,市中区", "青岛市:市南区,崂山区"},
            {"湖北省", "武汉市:江岸区,武昌区", "宜昌市:西陵区,伍家岗区"},
            {"广东省", "广州市:天河区,越秀区", "深圳市:福田区,南山区"},
            {"四川省", "成都市:锦江区,青羊区,武侯区", "绵阳市:涪城区,游仙区", "宜宾市:翠屏区,南溪区"},
            {"贵州省", "贵阳市:南明区,云岩区", "遵义市:红花岗区,汇川区"},
    };

    /** One dialog step: called with the index chosen. */
    private interface Step {
        void chosen(int index);
    }

    private final Builder builder;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] provinces = new String[TABLE.length];
        for (int i = 0; i < TABLE.length; i++) {
            provinces[i] = TABLE[i][0];
        }
        choose(provinces, find(provinces, builder.province), new Step() {
            @Override
            public void chosen(int index) {
                showCities(TABLE[index]);
            }
        });
    }

    private void showCities(final String[] row) {
        final String[] cities = new String[row.length - 1];
        for (int i = 1; i < row.length; i++) {
            cities[i - 1] = row[i].substring(0, row[i].indexOf(':'));
        }
        choose(cities, find(cities, builder.city), new Step() {
            @Override
            public void chosen(int index) {
                final String province = row[0];
                final String city = cities[index];
                final String[] districts = row[index + 1].substring(city.length() + 1).split(",");
                if (builder.onlyShowProvinceAndCity) {
                    selected(province, city, districts[0]);
                    return;
                }
                choose(districts, 0, new Step() {
                    @Override
                    public void chosen(int index) {
                        selected(province, city, districts[index]);
                    }
                });
            }
        });
    }

    private void selected(String province, String city, String district) {
        if (listener != null) {
            listener.onSelected(province, city, district);
        }
    }

    private void choose(String[] items, int checked, final Step step) {
        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        step.chosen(which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                step.chosen(dialog.getListView().getCheckedItemPosition());
            }
        });
        dialog.show();
    }

    /** Index of the first name that starts with the given default ("四川" finds "四川省"), else 0. */
    private static int find(String[] names, String wanted) {
        if (wanted != null && !wanted.isEmpty()) {
            for (int i = 0; i < names.length; i++) {
                if (names[i].startsWith(wanted)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public static class Builder {
        private final Context context;
        private String province;
        private String city;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** The province the picker opens on. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        /** The city the picker opens on. */
        public Builder city(String city) {
            this.city = city;
            return this;
        }

        /** Skip the district step (the city's first district is still reported). */
        public Builder onlyShowProvinceAndCity(boolean flag) {
            this.onlyShowProvinceAndCity = flag;
            return this;
        }

        // Look and wheel settings: the plain dialogs keep their own.

        public Builder textSize(int size) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
