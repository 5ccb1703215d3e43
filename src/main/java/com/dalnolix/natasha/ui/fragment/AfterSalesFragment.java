/*
 * Shows the after-sales page for one of two products, where `type` 0 or 1 picks the product image
 * and which of the two indicator dots is drawn white. Three rows lead elsewhere: the first opens a
 * confirmation dialog before starting `WebViewActivity`, and the other two go straight to the
 * video course and common-problem screens. Every screen started here receives `type` as the
 * integer extra "data". `type` is written to the saved state and read back in `onViewCreated`, so
 * a recreated fragment keeps the same product.
 */
package com.dalnolix.natasha.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.ui.CommonProblemActivity;
import com.dalnolix.natasha.ui.VideoCourseActivity;
import com.dalnolix.natasha.ui.WebViewActivity;

//售后
public class AfterSalesFragment extends Fragment {
    LinearLayout ll_yh;
    LinearLayout ll_sp;
    LinearLayout ll_wt;

    View view1;
    View view2;
    ImageView after_iv;
    /**
     * Only 0 and 1 change the image and dots in `onViewCreated`. Any other value leaves whatever
     * the layout itself shows.
     */
    private int type;

    public AfterSalesFragment(int type) {
        this.type = type;
    }

    /**
     * No-argument form kept so the system can recreate the fragment; type is then restored from
     * the saved state, and stays 0, the first product layout, when there is none.
     */
    public AfterSalesFragment() {

    }

    /**
     * Pairs with the restore in `onViewCreated`, using the same "type" key.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This restore must run before `onClickView`, because the shared `Intent` copies `type`
        // into its extra at the moment `onClickView` runs.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
        }
        ll_yh = view.findViewById(R.id.ll_yh);
        ll_sp = view.findViewById(R.id.ll_sp);
        ll_wt = view.findViewById(R.id.ll_wt);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        after_iv = view.findViewById(R.id.after_iv);
        // The listeners attach to the rows found just above, so this call must come after the
        // `findViewById` calls.
        onClickView();

        if(type==0){
            after_iv.setImageResource(R.mipmap.natasha_nb);
            view1.setBackground(getActivity().getDrawable(R.drawable.whiter_circler_dot));
            view2.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));

        }else if(type==1){
            after_iv.setImageResource(R.mipmap.double_natasha_ns3);
            view1.setBackground(getActivity().getDrawable(R.drawable.gray_circle_dot));
            view2.setBackground(getActivity().getDrawable(R.drawable.whiter_circler_dot));

        }
    }


    public void onClickView(){
        // One `Intent` is shared by all three listeners. Each click calls `setClass`, which
        // replaces the target screen, while the "data" extra stays fixed at the `type` value read
        // here.
        Intent intent =new Intent();
        intent.putExtra("data",type);

        // Tapping this row only shows the dialog. `WebViewActivity` starts only from the positive
        // button, and the negative button just closes the dialog.
        ll_yh.setOnClickListener(view -> {
            if (getActivity() == null) {
                return;
            }
            //提示框
            AlertDialog alertDialog =
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getResources().getString(R.string.open_other))
                            .setPositiveButton(
                                    getResources().getString(R.string.sure),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The fragment can detach while the dialog is still
                                            // open, so the activity is checked again before it is
                                            // used to build the `Intent`.
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            intent.setClass(getActivity(), WebViewActivity.class);
                                            startActivity(intent);
                                        }
                                    })
                            .setNegativeButton(
                                    getResources().getString(R.string.cancel_text),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create();
            alertDialog.show();
            //修改size需要显示后
            Window window = alertDialog.getWindow();
            // Widens the dialog to the full screen width while its height still follows its
            // content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });

        ll_sp.setOnClickListener(view -> {
            if (getActivity() == null) return;
            intent.setClass(getActivity(), VideoCourseActivity.class);
            startActivity(intent);
        });

        ll_wt.setOnClickListener(view -> {
            if (getActivity() == null) return;
            intent.setClass(getActivity(), CommonProblemActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Read by `onCreateView` to pick the layout that is inflated.
     */
    public int getLayoutId() {
        return R.layout.fragment_afater_sales;
    }

}
