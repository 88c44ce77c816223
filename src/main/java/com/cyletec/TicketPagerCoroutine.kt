/*
 * Waits for the first ticket page that passes the filter, then starts the postponed enter
 * transition. When there is more than one paged ticket, it styles the pager so neighbouring pages
 * peek in. Finally it binds the first ticket's info and wires the action button.
 */
package com.cyletec

/**
 * Shows every ticket in a ViewPager.
 */
private suspend fun TicketCarouselFragment.bindTicketPages(pageBinding: TicketCarouselBinding) =
    carouselViewModel.ticketPages.let { flow ->
        val ticketPage = FilteredFlow(flow, 5).first()
        startPostponedEnterTransition()
        // This is also true for an empty ticket list, since all() holds vacuously.
        val isParking = ticketPage.tickets.all { it.isParking }

        // A single ticket or an unpaged list keeps the pager's default layout and transformer.
        if (ticketPage.isPaged && ticketPage.tickets.size > 1) {
            with(binding.viewPager) {
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3
                val pageWidth = resources.getDimensionPixelSize(DimenRes.view_max_width)
                val pageMargin = resources.getDimensionPixelSize(DimenRes.dp8)
                val initialOffset = resources.getDimensionPixelSize(DimenRes.dp16)
                val initialMargin = resources.getDimensionPixelSize(DimenRes.dp24)
                val padding = resources.getDimensionPixelSize(DimenRes.view_max_width_padded_8dp)
                setPageTransformer { page, position ->
                    applyPageTransform(
                        pageWidth,
                        initialMargin,
                        padding,
                        initialOffset,
                        pageMargin,
                        page,
                        position
                    )
                }
            }
        }

        bindTicketInfo(ticketPage, 0)
        pageBinding.actionButton.setOnClickListener(ActionClickListener(this, pageBinding, isParking))
    }
