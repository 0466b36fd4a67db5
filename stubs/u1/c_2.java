// Stand-in for a library singleton type held by app.settings.AppConstants (never used).
package u1;

public class c_2 {
}
