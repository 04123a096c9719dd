/*
 * Inflates the chat layout and hands its rules control to an ActionClickListener with this
 * fragment and code 5. The fragment keeps no state of its own.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.handlers.ActionClickListener;

import com.obvobex.alkawnlib.R;

/**
 * MainScreen's page 0: the chat page, whose control opens the chat rules.
 */
public class ChatFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chat, container, false);
        // The listener is given the fragment itself, not its activity.
        root.findViewById(R.id.chat_rules_btn).setOnClickListener(new ActionClickListener(this, 5));
        return root;
    }
}
