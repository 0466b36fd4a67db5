package app.listener;

import android.view.View;

import app.flashcard.db.CaptionRenderer;
import studio.talvatec.mnemorep.BijwerkenKaartFragment;
import studio.talvatec.mnemorep.R;

/**
 * Click handler for the card editor. Every mode except 2 fixes one handlePageClick pair whatever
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
                BijwerkenKaartFragment.handlePageClick(fragment, 2, 1);
                break;
            }
            case 1: {
                BijwerkenKaartFragment.handlePageClick(fragment, 2, 2);
                break;
            }
            case 2: {
                switch (btn.getId()) {
                    // The first argument is the page, 0 to 2. Delete and edit buttons pass 1 with
                    // 14, and add buttons pass 2 with 15.
                    case R.id.first_delete_audio: {
                        BijwerkenKaartFragment.setPageState(fragment, 0, 1, 14);
                        break;
                    }
                    case R.id.first_add_audio: {
                        BijwerkenKaartFragment.setPageState(fragment, 0, 2, 15);
                        break;
                    }
                    case R.id.edit_audio_first: {
                        BijwerkenKaartFragment.setPageState(fragment, 1, 1, 14);
                        break;
                    }
                    case R.id.add_audio_first: {
                        BijwerkenKaartFragment.setPageState(fragment, 1, 2, 15);
                        break;
                    }
                    case R.id.edit_audio_second: {
                        BijwerkenKaartFragment.setPageState(fragment, 2, 1, 14);
                        break;
                    }
                    case R.id.add_audio_second: {
                        BijwerkenKaartFragment.setPageState(fragment, 2, 2, 15);
                        break;
                    }

                    // The index is 0 to 2. Audio deletes pass false with a label, image deletes
                    // pass true with an image view, and the unused slot is null.
                    case R.id.del_audio_first: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 0, false, null, fragment.firstLabel);
                        break;
                    }

                    case R.id.del_audio_second: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 1, false, null, fragment.secondLabel);
                        break;
                    }

                    case R.id.del_audio_third: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 2, false, null, fragment.thirdLabel);
                        break;
                    }

                    case R.id.first_delete_image: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 0, true, fragment.firstImage, null);
                        break;
                    }

                    case R.id.second_delete_image: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 1, true, fragment.secondImage, null);
                        break;
                    }

                    case R.id.third_delete_image: {
                        BijwerkenKaartFragment.updateMediaState(fragment, 2, true, fragment.thirdImage, null);
                        break;
                    }

                    case R.id.save_button: {
                        // Taking focus first makes any field being edited lose focus, which
                        // through the focus listeners commits its text before validateAndSave
                        // runs.
                        fragment.saveButton.requestFocus();
                        if (fragment.validateAndSave()) {
                            // Mode 10 starts a new card after saving; other modes move on through
                            // cardList.
                            if (fragment.mode == 10) fragment.createNewCard();
                            else {
                                int size = fragment.cardList.size();
                                // With one card or none the index stays where it is. Otherwise it
                                // wraps: with size 3, index 2 goes back to 0.
                                if (size > 1) {
                                    // Move to the next card, wrapping around to the first one
                                    fragment.pageIndex = (fragment.pageIndex < size - 1)
                                            ? fragment.pageIndex + 1
                                            : 0;

                                    fragment.cardPage = (CaptionRenderer) fragment.cardList.get(fragment.pageIndex);
                                    // The view model's cardIndex is kept equal to pageIndex.
                                    fragment.viewModel.cardIndex = fragment.pageIndex;
                                }
                            }
                            // Fields are refreshed after every successful save, whether a card was
                            // created, advanced or left in place.
                            fragment.refreshFields();
                        }
                        break;
                    }
                }
                break;
            }
            case 3: {
                BijwerkenKaartFragment.handlePageClick(fragment, 0, 1);
                break;
            }
            case 4: {
                BijwerkenKaartFragment.handlePageClick(fragment, 0, 2);
                break;
            }
            case 5: {
                BijwerkenKaartFragment.handlePageClick(fragment, 1, 1);
                break;
            }
            default: {
                BijwerkenKaartFragment.handlePageClick(fragment, 1, 2);
                break;
            }
        }
    }
}
