package com.obririx.api.business.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import okio.ByteString;

import org.junit.Test;

public class MessageRoundTripTest {

    @Test
    public void envelopesCarryTheirPayloadUnchanged() throws Exception {
        ByteString payload = ByteString.of(LoginRequest.ADAPTER.encode(
                new LoginRequest.Builder().loginType(LoginType.SYSTEM).loginName("游客").password("secret").build()));
        BaseHttpRequest request = new BaseHttpRequest.Builder().clientInfo("android").data(payload)
                .userId(42L).token("t-1").distinctId("d").build();
        BaseHttpRequest readRequest = BaseHttpRequest.ADAPTER.decode(BaseHttpRequest.ADAPTER.encode(request));
        assertEquals(request, readRequest);
        assertEquals(payload, readRequest.data);

        BaseHttpResponse response = new BaseHttpResponse.Builder().returnCode(0).returnMsg("ok").data(payload).build();
        BaseHttpResponse readResponse = BaseHttpResponse.ADAPTER.decode(BaseHttpResponse.ADAPTER.encode(response));
        assertEquals(response, readResponse);
        assertEquals(payload, readResponse.data);
    }

    @Test
    public void templateKeepsItsPagesSectionsItemsAndTypes() throws Exception {
        ItineraryItem item = new ItineraryItem.Builder().id(7).title("车型")
                .itineraryItemType(ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT)
                .itineraryItemOptions(Arrays.asList(new ItineraryItemOption("轿车", "1", true),
                        new ItineraryItemOption("商务车", "2", null)))
                .build();
        ItineraryTemplate template = new ItineraryTemplate(3, "行程", Arrays.asList(
                new ItineraryPage.Builder().title("第一页").itinerarySections(Arrays.asList(
                        new ItinerarySection("用车", Arrays.asList(item)))).build()));

        ItineraryTemplate read = ItineraryTemplate.ADAPTER.decode(ItineraryTemplate.ADAPTER.encode(template));

        assertEquals(template, read);
        ItineraryItem readItem = read.itineraryPages.get(0).itinerarySections.get(0).itineraryItems.get(0);
        assertEquals(ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT, readItem.itineraryItemType);
        assertEquals("商务车", readItem.itineraryItemOptions.get(1).title);
        assertNull(readItem.itineraryItemOptions.get(1).selected);
    }
}
