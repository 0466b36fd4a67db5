// Stand-in for a merged shrunk class used as androidx.sqlite SimpleSQLiteQuery (kind 3): holds the SQL text.
package B4;

public class f_2 {
    public final int kind;
    public final String sql;
    public final boolean flag;

    public f_2(int kind, String sql, boolean flag) {
        this.kind = kind;
        this.sql = sql;
        this.flag = flag;
    }
}
