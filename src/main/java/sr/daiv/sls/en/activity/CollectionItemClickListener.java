/*
 * Reuses the detail list's tap handling; CollectionActivity is a DetailActivity.
 */
package sr.daiv.sls.en.activity;

/**
 * 打开收藏短语的听力测试
 */
class CollectionItemClickListener extends DetailItemClickListener {

    CollectionItemClickListener(CollectionActivity activity) {
        super(activity);
    }
}
