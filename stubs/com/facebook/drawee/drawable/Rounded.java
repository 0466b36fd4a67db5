// Stand-in for Fresco's Rounded interface: rounding setters of a rounded drawable.
package com.facebook.drawee.drawable;

public interface Rounded {
    void setCircle(boolean circle);

    void f();

    void setBorder(int color, float width);

    void setPadding(float padding);

    void k();

    void i();

    void c();
}
