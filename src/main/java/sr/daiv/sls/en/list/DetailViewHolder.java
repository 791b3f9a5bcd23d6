/*
 * Caches a detail row's two texts and voice switch, stored as the row view's tag.
 */
package sr.daiv.sls.en.list;

import android.widget.TextView;

import sr.daiv.sls.en.views.SlideSwitch;

final class DetailViewHolder {
    public TextView chineseText;
    public TextView foreignText;
    public SlideSwitch voiceSwitch;
}
