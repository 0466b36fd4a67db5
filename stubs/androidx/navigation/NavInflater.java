// Stand-in for androidx NavInflater: reads a navigation graph from an XML resource (res/xml, as aapt 1 has no res/navigation).
// Format: <navigation android:id startDestination> holding <fragment android:id android:name android:label> (or nested
// <navigation>), each holding <action android:id destination [popUpTo] [popUpToInclusive] [launchSingleTop]/> and
// <argument android:name android:defaultValue [argType]/>. Attributes are found by name in any namespace; references may be
// compiled (@id/x) or plain text ("@+id/x").
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class NavInflater {
    private final Context context;

    public NavInflater(Context context) {
        this.context = context;
    }

    public NavigationGraph inflate(int graphResId) {
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(graphResId);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            NavigationDestination root = readDestination(parser);
            if (!(root instanceof NavigationGraph)) {
                throw new IllegalArgumentException("Root element <" + root.navigatorName + "> did not inflate into a NavGraph");
            }
            return (NavigationGraph) root;
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Exception inflating " + res.getResourceName(graphResId) + " line " + parser.getLineNumber(), e);
        } finally {
            parser.close();
        }
    }

    private NavigationDestination readDestination(XmlResourceParser parser) throws XmlPullParserException, IOException {
        String element = parser.getName();
        NavigationDestination destination;
        if ("navigation".equals(element)) {
            NavigationGraph graph = new NavigationGraph();
            graph.startDestinationId = refAttr(parser, "startDestination");
            destination = graph;
        } else {
            destination = new NavigationDestination(element);
        }
        destination.id = refAttr(parser, "id");
        destination.className = className(stringAttr(parser, "name"));
        destination.label = textAttr(parser, "label");
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type != XmlPullParser.START_TAG || parser.getDepth() != depth + 1) {
                continue;
            }
            String child = parser.getName();
            if ("action".equals(child)) {
                NavAction action = new NavAction(refAttr(parser, "id"), refAttr(parser, "destination"));
                action.popUpToId = refAttr(parser, "popUpTo");
                action.popUpToInclusive = boolAttr(parser, "popUpToInclusive");
                action.launchSingleTop = boolAttr(parser, "launchSingleTop");
                destination.putAction(action);
            } else if ("argument".equals(child)) {
                readArgument(parser, destination);
            } else if (destination instanceof NavigationGraph && !"deepLink".equals(child) && !"include".equals(child)) {
                ((NavigationGraph) destination).addDestination(readDestination(parser));
            }
        }
        return destination;
    }

    private void readArgument(XmlResourceParser parser, NavigationDestination destination) {
        String name = stringAttr(parser, "name");
        String value = stringAttr(parser, "defaultValue");
        // An argument lacking a name or defaultValue is dropped without notice, while androidx
        // throws for a missing name and keeps a typed argument that has no default.
        if (name == null || value == null) {
            return;
        }
        if (destination.defaultArguments == null) {
            destination.defaultArguments = new Bundle();
        }
        String argType = stringAttr(parser, "argType");
        if ("integer".equals(argType)) {
            destination.defaultArguments.putInt(name, Integer.decode(value));
        } else if ("long".equals(argType)) {
            destination.defaultArguments.putLong(name, Long.decode(value.endsWith("L") ? value.substring(0, value.length() - 1) : value));
        } else if ("boolean".equals(argType)) {
            destination.defaultArguments.putBoolean(name, Boolean.parseBoolean(value));
        } else if ("float".equals(argType)) {
            destination.defaultArguments.putFloat(name, Float.parseFloat(value));
        } else {
            destination.defaultArguments.putString(name, value);
        }
    }

    private String className(String name) {
        if (name != null && name.startsWith(".")) {
            return context.getPackageName() + name;
        }
        return name;
    }

    private static int indexOf(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private String stringAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        return i < 0 ? null : parser.getAttributeValue(i);
    }

    private boolean boolAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        if (i < 0) {
            return false;
        }
        return parser.getAttributeBooleanValue(i, false) || "true".equalsIgnoreCase(parser.getAttributeValue(i));
    }

    private CharSequence textAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        if (i < 0) {
            return null;
        }
        int resId = parser.getAttributeResourceValue(i, 0);
        if (resId != 0) {
            return context.getText(resId);
        }
        return parser.getAttributeValue(i);
    }

    /** A reference attribute as a resource id: compiled, "@+id/x" / "@id/x" / "@type/x" text, or a plain number. 0 when absent. */
    private int refAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        if (i < 0) {
            return 0;
        }
        int resId = parser.getAttributeResourceValue(i, 0);
        if (resId != 0) {
            return resId;
        }
        return resolve(context, parser.getAttributeValue(i));
    }

    public static int resolve(Context context, String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        if (value.startsWith("@")) {
            String ref = value.substring(value.startsWith("@+") ? 2 : 1);
            int slash = ref.indexOf('/');
            String type = slash < 0 ? "id" : ref.substring(0, slash);
            String entry = slash < 0 ? ref : ref.substring(slash + 1);
            String pkg = context.getPackageName();
            int colon = type.indexOf(':');
            if (colon >= 0) {
                pkg = type.substring(0, colon);
                type = type.substring(colon + 1);
            }
            return context.getResources().getIdentifier(entry, type, pkg);
        }
        try {
            return Integer.decode(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
