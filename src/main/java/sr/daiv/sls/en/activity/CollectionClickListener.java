/*
 * Handles a tap on the favourites entry of the main screen. It checks the favourites in the
 * activity's database, then either shows a no-favourites notice or opens the collection screen.
 */
package sr.daiv.sls.en.activity;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

import sr.daiv.sls.en.R;

/**
 * 读取收藏列表
 */
class CollectionClickListener implements View.OnClickListener {
    final MainActivity activity;

    CollectionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The whole favourites list is read here only to test whether it is empty.
        if (activity.database.getFavorites().size() == 0) {
            // 没有收藏的时候显示提示
            Snackbar snackbar = Snackbar.make(view, "没有收藏", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
            snackbar.show();
            snackbar.setAction("确定", new SnackbarDismissListener(this, snackbar));
        } else {
            // 打开收藏视图
            Intent intent = new Intent(activity, CollectionActivity.class);
            activity.startActivity(intent);
            // The slide animation takes effect because it is set straight after startActivity.
            activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }
}
