/*
 * Checks that selling moves a policy code from the for-sale map to the sold map under the buyer,
 * and that cancelling moves it back with the holder "Sem Titular". Each test starts from a fresh
 * manager built by DadosGuardadosTest.gestorTeste2, so the tests share no state.
 */
package rennobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Testes da venda de seguros aos clientes e do seu cancelamento.
 */
public class VendaTest {

    @Test
    public void venderSegurosAUmCliente() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");
        g.adicionaSeguroCliente("C1", "SP1");

        Dados d = g.getDados();
        assertFalse(d.getSegurosVenda().containsKey("S1"));
        assertEquals("C1", d.getSegurosVendidos().get("S1").getTitular());
        assertEquals(d.getData(), d.getSegurosVendidos().get("S1").getDataInicio());
        assertEquals(List.of("S1", "SP1"), g.getSegurosCombo("C1"));
        Object[] s1 = g.getSegurosCliente("C1").get(0);
        // Only positions 0, 1 and 3 of the first row are compared; position 2 is left unchecked.
        assertEquals(List.of("S1", 22.2, false), List.of(s1[0], s1[1], s1[3]));
        // Two policies sold to C1 still count as one client.
        assertEquals(1, g.getNumeroClientesComSeguros());

        g.adicionarCodigoSeguroCliente("C2", "SH1");
        assertEquals(List.of("SH1"), g.getSegurosCombo("C2"));
        assertEquals(2, g.getNumeroClientesComSeguros());
    }

    @Test
    public void cancelarDevolveOSeguroAVendaSemTitular() throws Exception {
        GSES g = DadosGuardadosTest.gestorTeste2();
        g.adicionaSeguroCliente("C1", "S1");

        g.removerSeguroCliente("C1", "S1");
        assertEquals("Sem Titular", g.getDados().getSegurosVenda().get("S1").getTitular());
        assertTrue(g.getDados().getSegurosVendidos().isEmpty());
        assertEquals(List.of(), g.getSegurosCombo("C1"));

        g.removerSeguroSemTitular("S1");
        // Once the unowned policy is removed, checkCodeSel no longer reports the code S1.
        assertFalse(g.checkCodeSel("S1"));
    }
}
