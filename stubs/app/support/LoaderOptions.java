// Stand-in for Play services ads' native ad loader options (only named by AdLoaderFactory).
package app.support;

public class LoaderOptions {
}
