/*
 * Value object built from one database row; only getters follow the constructor, so a phrase whose
 * favourite state changed must be loaded again as a new WordItem.
 */
package sr.daiv.sls.en.model;

/**
 * One phrase row of the records table: its Chinese, its English, its topic id (cid) and its
 * favourite flag. The difficulty that WordDatabase reads is not kept: no screen shows it.
 */
public class WordItem {
    private String chinese;
    private String foreign;
    private int cid;
    private int id;
    private boolean favorite;

    public WordItem(String chinese, String foreign, int cid, int id, Boolean favorite, int difficulty) {
        this.chinese = chinese;
        this.foreign = foreign;
        this.cid = cid;
        this.id = id;
        // Unboxing favorite throws NullPointerException if a null Boolean is passed.
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getChinese() {
        return chinese;
    }

    public String getForeign() {
        return foreign;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
