/*
 * Checks each ProductSdk call against a ProductServer serving stubs/products.json over HTTPS. One
 * server and one SDK are shared by all tests; the server starts before the first test and stops
 * after the last. Expected values are the records of that data file whose fields equal the
 * request's query parameters, with record order kept.
 */
package jc.product.sdk.java.api;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jc.product.model.ChannelUpdate;
import jc.product.model.ExitRetain;
import jc.product.model.ProductPayType;
import stubs.ProductServer;

public class ProductSdkTest {
    private static ProductServer server;
    private static ProductSdk productSdk = new ProductSdk();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getPort reads back for setHost, so no
        // fixed port is needed here.
        server = new ProductServer("stubs/products.json", 0);
        server.start();
        productSdk.setHost("localhost:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void updateInfoIsTheProductsRecord() throws IOException {
        // P002's product record, with no channel involved.
        assertEquals("新增套餐", productSdk.getUpdateInfo("P002").getProductUpdateDesc());
    }

    @Test
    public void channelUpdateInfoIsTheChannelsRecord() throws IOException {
        ChannelUpdate update = productSdk.getChannelUpdateInfo("P001", "C02");
        assertEquals("4", update.getProductVersion());
        assertEquals("C02安全更新", update.getProductUpdateDesc());
        assertEquals("1", update.getIsUpdate());
        // The URL is passed through exactly as stored, still naming port 8080 though this server
        // listens elsewhere.
        assertEquals("https://localhost:8080/files/p001.apk", update.getProductDownUrl());
    }

    @Test
    public void listsHoldOnlyTheProductsRecords() throws IOException {
        // Lists come back in the data file's record order, and only P001's records appear.
        assertEquals(Arrays.asList("alipay", "wechat"),
                productSdk.getPayTypeList("P001").stream().map(ProductPayType::getPayType).collect(toList()));
        assertEquals(Arrays.asList("确定离开？"),
                productSdk.getExitList("P002").stream().map(ExitRetain::getExitRetainDesc).collect(toList()));
        assertEquals(Arrays.asList("VIP:会员", "COIN:金币"), productSdk.getPackagesList("P001").stream()
                .map(p -> p.getPackageCode() + ":" + p.getPackageName()).collect(toList()));
        // Prices of P001's VIP package, name and price joined as name=price.
        assertEquals(Arrays.asList("月卡=30.00", "年卡=298.00"), productSdk.getPriceList("P001", "VIP").stream()
                .map(g -> g.getGoodsName() + "=" + g.getGoodsPrice()).collect(toList()));
    }

    @Test
    public void runtimeConfigIsTrueOnlyForAConfiguredChannel() throws IOException {
        // This endpoint answers a bare true or false: true when any record matches both product
        // and channel.
        assertTrue(productSdk.getRuntimeConfig("P001", "C01"));
        assertFalse(productSdk.getRuntimeConfig("P001", "C02"));
    }

    @Test
    public void unknownProductGivesNullOrAnEmptyList() throws IOException {
        // For an unknown product the server sends a null record, which surfaces as null; list
        // endpoints send an empty array.
        assertNull(productSdk.getUpdateInfo("P404"));
        assertNull(productSdk.getChannelUpdateInfo("P404", "C01"));
        assertTrue(productSdk.getPayTypeList("P404").isEmpty());
    }

    @Test(expected = IOException.class)
    public void serverThatIsNotThereGivesAnIOException() throws IOException {
        ProductSdk offline = new ProductSdk();
        // Nothing listens on port 1, so the refused connection surfaces as an IOException.
        offline.setHost("localhost:1");
        offline.getPayTypeList("P001");
    }
}
