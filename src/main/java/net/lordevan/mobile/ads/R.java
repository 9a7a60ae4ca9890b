package net.lordevan.mobile.ads;

public final class R {
    private R() {
    }
}
