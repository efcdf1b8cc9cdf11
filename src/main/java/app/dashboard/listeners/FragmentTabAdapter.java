package app.dashboard.listeners;

import androidx.fragment.app.Fragment;

import b.l.c.r;
import b.l.c.w;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends w {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(r fm) {
        super(fm, 1);
    }

    @Override
    public int c() {
        // The page count comes from fragments only. titles is not consulted here.
        return fragments.size();
    }
}
