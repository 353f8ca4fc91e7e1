package se.dravavia.android.acelock;

public final class R
{
}
