/*
 * Adapter base: a subclass, often anonymous, overrides only the callbacks it needs while the
 * others stay no-ops, since the interface requires all three.
 */
package com.priritro.zsgj.base.listener;

import android.widget.SeekBar;

/**
 * OnSeekBarChangeListener with empty methods; override only the ones needed.
 */
public class SimpleOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
