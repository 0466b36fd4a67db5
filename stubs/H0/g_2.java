// Stand-in for Room's SupportSQLiteOpenHelper: n() gives the writable database wrapper.
package H0;

public class g_2 {
    public M0.b_2 db = new M0.b_2();

    public M0.b_2 n() {
        return db;
    }
}
