/*
 * Binds CustomBean.PedalsBean items into item_custom_effect slots and hides every row whose
 * adapter position is greater than version. A visible row shows an icon from
 * CustomBean.getImage(item, preampIndex), sized by the effect type, and a name. Type 0 uses the
 * fixed custom_prefix string and the others use the item's own name. A selection marker follows
 * isSelect. preampIndex is read only while binding, so setPreampIndex must come before binding, or
 * be followed by a refresh.
 */
package com.dalnolix.natasha.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;

public class NewCustomAdapter extends BaseQuickAdapter<CustomBean.PedalsBean, BaseViewHolder> {
    Context context;
    /**
     * Highest adapter position that stays visible: a version of 3 shows rows 0 to 3, four in all.
     */
    int version;

    public NewCustomAdapter(Context context,int version) {
        super(R.layout.item_custom_effect);
        this.context = context;
        this.version = version;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBean.PedalsBean item) {
        TextView tv_name = helper.getView(R.id.tv_custom_name1);
        ImageView iv_add = helper.getView(R.id.iv_add);
        ShapeView sv_select = helper.getView(R.id.sv_select);
        LinearLayout llCustom = helper.getView(R.id.ll_custom);
        // Hidden rows use GONE, so they take up no space while still counting as adapter items.
        if (helper.getAdapterPosition()>version){
            llCustom.setVisibility(View.GONE);
        }else{
            llCustom.setVisibility(View.VISIBLE);

            // Type 0 gets a square 25dp icon and the shared prefix label instead of the item's
            // name.
            if (item.getEffeType()== 0){
                ViewGroup.LayoutParams params = iv_add.getLayoutParams();
                // 将iv_add设置为25dp
                params.width = dpToPx(25);
                params.height = dpToPx(25);
                iv_add.setLayoutParams(params);
                tv_name.setText(context.getResources().getString(R.string.custom_prefix));
                iv_add.setImageResource(CustomBean.getImage(item,preampIndex));
            }else{
                ViewGroup.LayoutParams params = iv_add.getLayoutParams();
                // Type 13 gets a wide 35x25dp icon, type 6 a square 35dp icon, and every other
                // non-zero type a tall 25x35dp icon.
                if (item.getEffeType()==13){
                    params.width = dpToPx(35);
                    params.height = dpToPx(25);
                }else if (item.getEffeType()==6){
                    params.width = dpToPx(35);
                    params.height = dpToPx(35);
                }else {
                    params.width = dpToPx(25);
                    params.height = dpToPx(35);
                }

                iv_add.setLayoutParams(params);
                tv_name.setText(item.getName());
                iv_add.setImageResource(CustomBean.getImage(item,preampIndex));
            }
            // The marker is set in both directions, because a recycled holder may still show it
            // from an earlier item.
            if (item.isSelect()){
                sv_select.setVisibility(View.VISIBLE);
            }else{
                sv_select.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Uses the system display metrics rather than the context's, and truncates to int: 25dp at a
     * density of 3.0 gives 75px.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * Starts at 0 and is passed to CustomBean.getImage to choose each icon.
     */
    int preampIndex = 0 ;
    public void setPreampIndex(int preampIndex) {
        this.preampIndex = preampIndex;
    }

    private String getName(CustomBean.PedalsBean item) {
        String name;
        // Effect type codes 1 to 7, 9, 11 and 12 map to fixed labels; 0, 8, 10 and any other code
        // give "NULL".
        switch (item.getEffeType()) {
            case 1:
                name = "DLY";
                break;
            case 2:
                name = "REV";
                break;
            case 3:
                name = "CHO";
                break;
            case 4:
                name = "COM";
                break;
            case 5:
                name = "DIS";
                break;
            case 6:
                name = "CAB";
                break;
            case 7:
                name = "EQ";
                break;
            case 9:
                name = "NOT";
                break;
            case 11:
                name = "NOI";
                break;
            case 12:
                name = "OVE";
                break;
            default:
                name = "NULL";
                break;
        }

        return name;
    }
}
