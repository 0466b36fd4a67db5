/*
 * An empty final subclass that only inherits BaseController's behaviour.
 */
package app.flashcard.db;

import base.BaseController;

public final class DefaultConfig extends BaseController {
}
