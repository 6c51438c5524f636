package com.stream.boys.base;

import android.content.Context;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import app.consent.ConsentHelper;
import brasaTo.ITVNCQ.hkWCZ.Ksxq9H;
import brasaTo.ITVNCQ.hkWCZ.fRRgb.c19Imx;
import brasaTo.ITVNCQ.hkWCZ.hnSc9x.NMyuf0.ClKJx;
import brasaTo.ITVNCQ.hkWCZ.hnSc9x.NMyuf0.KNv6bz.WLE8Bw;
import brasaTo.ITVNCQ.hkWCZ.hnSc9x.dtUAZv;
import brasaTo.ITVNCQ.hkWCZ.hnSc9x.x1SvTS.Qrym3.OTwCx7;
import brasaTo.ITVNCQ.hkWCZ.xOckC.jEZQMK;

public class CustomGlideModule extends c19Imx {

    @Override
    public void RNU6Ss(final Context context, Ksxq9H builder) {
        jEZQMK options;
        final ConsentHelper consentHelper = new ConsentHelper(context);
        // Only the light branch adds RGB_565 decoding, 2 bytes per pixel instead of 4. Both
        // branches share the placeholder and error drawables.
        if (consentHelper.isDarkTheme()) {
            options = new jEZQMK()
                    .pUA71(true)
                    .r5n2Pt(ClKJx.wLYbk)
                    .I4jdA(R.drawable.k)
                    .rRybb(R.drawable.j);
        } else {
            options = new jEZQMK()
                    .azxQ2(OTwCx7.N1du3i, Boolean.TRUE)
                    .f8NnD()
                    .pUA71(true)
                    .uL3Bsz(dtUAZv.PREFER_RGB_565)
                    .ATNDL1()
                    .r5n2Pt(ClKJx.aKVNQ)
                    .I4jdA(R.drawable.k)
                    .rRybb(R.drawable.j);
        }
        builder.rRybb = new brasaTo.ITVNCQ.hkWCZ.jEZQMK(builder, options);
        // Only in dark theme is this component replaced, sized 536870912 = 512 × 1024 × 1024.
        if (new ConsentHelper(context).isDarkTheme()) {
            builder.f8NnD = new WLE8Bw(context, 536870912);
        }
    }

}
