// Stand-in for Gson's TypeToken base class: DefaultConfig extends it and is created and dropped.
package base;

/**
 * Records no type argument, unlike Gson's TypeToken, which captures its generic supertype when
 * constructed.
 */
public abstract class BaseController {
}
