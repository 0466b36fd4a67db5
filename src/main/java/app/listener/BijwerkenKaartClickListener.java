package app.listener;

import android.view.View;

import app.flashcard.db.Flashcard;
import studio.talvatec.mnemorep.BijwerkenKaartFragment;
import studio.talvatec.mnemorep.R;

/**
 * Click handler for the card editor. Every mode except 2 fixes one handleMediaClick pair whatever
 * view was clicked; only mode 2 dispatches on the view id.
 */
public final class BijwerkenKaartClickListener implements View.OnClickListener {
    public final int mode;
    public final BijwerkenKaartFragment fragment;

    public BijwerkenKaartClickListener(BijwerkenKaartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View btn) {
        switch (mode) {
            case 0: {
                BijwerkenKaartFragment.handleMediaClick(fragment, 2, 1);
                break;
            }
            case 1: {
                BijwerkenKaartFragment.handleMediaClick(fragment, 2, 2);
                break;
            }
            case 2: {
                switch (btn.getId()) {
                    // The first argument is the page, 0 to 2 (button_3, _2, _1). The sx buttons pick
                    // an image (1 with 14), the xl buttons a sound (2 with 15).
                    case R.id.button_3_sx: {
                        BijwerkenKaartFragment.pickMedia(fragment, 0, 1, 14);
                        break;
                    }
                    case R.id.button_3_xl: {
                        BijwerkenKaartFragment.pickMedia(fragment, 0, 2, 15);
                        break;
                    }
                    case R.id.button_2_sx: {
                        BijwerkenKaartFragment.pickMedia(fragment, 1, 1, 14);
                        break;
                    }
                    case R.id.button_2_xl: {
                        BijwerkenKaartFragment.pickMedia(fragment, 1, 2, 15);
                        break;
                    }
                    case R.id.button_1_sx: {
                        BijwerkenKaartFragment.pickMedia(fragment, 2, 1, 14);
                        break;
                    }
                    case R.id.button_1_xl: {
                        BijwerkenKaartFragment.pickMedia(fragment, 2, 2, 15);
                        break;
                    }

                    // The index is 0 to 2. Sound deletes (xr) pass false with a label, image deletes
                    // (srx) pass true with an image view, and the unused slot is null.
                    case R.id.button_3_xr: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 0, false, null, fragment.aCapq);
                        break;
                    }

                    case R.id.button_2_xr: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 1, false, null, fragment.aCapn);
                        break;
                    }

                    case R.id.button_1_xr: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 2, false, null, fragment.aCapo);
                        break;
                    }

                    case R.id.button_3_srx: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 0, true, fragment.imageView_q, null);
                        break;
                    }

                    case R.id.button_2_srx: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 1, true, fragment.imageView_n, null);
                        break;
                    }

                    case R.id.button_1_srx: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 2, true, fragment.imageView_o, null);
                        break;
                    }

                    case R.id.button_4_c: {
                        // Taking focus first makes any field being edited lose focus, which
                        // through the focus listeners commits its text before kaartOpslaan
                        // runs.
                        fragment.b4.requestFocus();
                        if (fragment.kaartOpslaan()) {
                            // Mode 10 starts a new card after saving; other modes move on through
                            // cardList.
                            if (fragment.mode == 10) fragment.nieuweKaart();
                            else {
                                int size = fragment.cardList.size();
                                // With one card or none the index stays where it is. Otherwise it
                                // wraps: with size 3, index 2 goes back to 0.
                                if (size > 1) {
                                    // Move to the next card, wrapping around to the first one
                                    fragment.kaartPositie = (fragment.kaartPositie < size - 1)
                                            ? fragment.kaartPositie + 1
                                            : 0;

                                    fragment.huidigeKaart = (Flashcard) fragment.cardList.get(fragment.kaartPositie);
                                    // The view model's cardPosition is kept equal to kaartPositie.
                                    fragment.viewModel.cardPosition = fragment.kaartPositie;
                                }
                            }
                            // Fields are refreshed after every successful save, whether a card was
                            // created, advanced or left in place.
                            fragment.zetKaartGegevens();
                        }
                        break;
                    }
                }
                break;
            }
            case 3: {
                BijwerkenKaartFragment.handleMediaClick(fragment, 0, 1);
                break;
            }
            case 4: {
                BijwerkenKaartFragment.handleMediaClick(fragment, 0, 2);
                break;
            }
            case 5: {
                BijwerkenKaartFragment.handleMediaClick(fragment, 1, 1);
                break;
            }
            default: {
                BijwerkenKaartFragment.handleMediaClick(fragment, 1, 2);
                break;
            }
        }
    }
}
