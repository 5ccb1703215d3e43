/*
 * Fragment with no members, adding nothing to the base Fragment.
 */
package com.dalnolix.natasha.ui.fragment;

import androidx.fragment.app.Fragment;

public class MetronomeFragment extends Fragment {

}
